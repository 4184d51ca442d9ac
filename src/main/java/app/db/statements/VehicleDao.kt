/*
 * Holds the Vehicle table's statements. Its fields are set from outside, and delete removes one
 * row by id through update.
 */
package app.db.statements

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The Vehicle table; DatabaseProvider_Impl sets its fields. Inserts run through BackgroundTask
 * kinds 10 and 11, the list query through kind 12.
 */
class VehicleDao {
    lateinit var database: RoomDatabase

    lateinit var insertAdapter: EntityInsertAdapter

    lateinit var clearTableQuery: ClearTableQuery

    /**
     * Built on the first delete, so database must be set by then; later deletes reuse this same
     * shared statement.
     */
    private val deleteQuery by lazy {
        object : SharedSQLiteStatement(database) {
            override fun createQuery() = "DELETE FROM Vehicle WHERE id = ?"
        }
    }

    /** Removes the stored vehicle with this id. */
    suspend fun delete(id: Int) = database.update(deleteQuery) { it.bindLong(1, id.toLong()) }
}
