package app.db.statements

import androidx.room.RoomDatabase

/**
 * The Vehicle table; DatabaseProvider_Impl sets its fields. Inserts run through BackgroundTask
 * kinds 10 and 11, the list query through kind 12.
 */
class VehicleDao {
    lateinit var database: RoomDatabase

    lateinit var insertAdapter: EntityInsertAdapter

    lateinit var clearTableQuery: ClearTableQuery
}
