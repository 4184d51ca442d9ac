/*
 * Exposes the Session table's Room handles as public JVM fields so other statement code can read
 * them directly; clear is the only suspend method here.
 */
package dao

import androidx.room.RoomDatabase
import app.db.statements.ClearTableQuery
import app.db.statements.EntityInsertAdapter
import app.db.statements.update
import com.braleno.monte.di.provider.DatabaseProvider

/**
 * The Session table. Inserts and the session query run through BackgroundTask kinds 7 and 8.
 */
class SessionDao(db: DatabaseProvider) {
    @JvmField
    val database: RoomDatabase = db

    @JvmField
    val adapter = EntityInsertAdapter(db, 2)

    @JvmField
    val clearQuery = ClearTableQuery(db, 2)

    /** Removes the stored session row (id 0). */
    suspend fun clear() = database.update(clearQuery)
}
