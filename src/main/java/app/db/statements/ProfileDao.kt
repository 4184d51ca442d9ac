/*
 * Reads and updates the Profile row. Its fields are lateinit, so they must be set before any call,
 * and getProfile returns null when no row exists.
 */
package app.db.statements

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import dao.ProfileDaoTask
import profiles.ProfileEntity

/**
 * The Profile table; DatabaseProvider_Impl sets its fields. The profile query runs through
 * BackgroundTask kind 6, inserts through ProfileDaoTask.
 */
class ProfileDao {
    lateinit var database: RoomDatabase

    lateinit var insertAdapter: EntityInsertAdapter

    lateinit var updateAdapter: EntityUpdateAdapter

    lateinit var clearTableQuery: ClearTableQuery

    /** The stored profile, or null. */
    suspend fun getProfile() = database.read(this, 6, "SELECT * FROM Profile") as ProfileEntity?

    suspend fun updateProfile(profile: ProfileEntity) = CoroutinesRoom.execute(database, true, ProfileDaoTask(this, profile, 1))
}
