/*
 * Keeps one settings row: saveSettings and setFaqRead write it, and clear empties the table.
 * getSettings reads only id 0, so it yields null until a row with that id has been saved.
 */
package app.db.statements

import androidx.room.RoomDatabase
import com.braleno.monte.di.provider.DatabaseProvider
import profile.ProfileSettings

/**
 * The Settings table, one row with id 0. The row is read through BackgroundTask kind 9.
 */
class SettingsDao(db: DatabaseProvider) {
    @JvmField
    val database: RoomDatabase = db

    @JvmField
    val adapter = EntityInsertAdapter(db, 3)

    @JvmField
    val clearQuery = ClearTableQuery(db, 3)

    /**
     * setFaqRead binds its value as a long to this statement's single placeholder, so 1 is bound
     * as 1L.
     */
    @JvmField
    val faqReadQuery = ClearTableQuery(db, 4)

    suspend fun getSettings() = database.read(this, 9, "SELECT * FROM Settings WHERE id = 0") as ProfileSettings?

    /** Stores the settings, replacing the row with the same id. */
    suspend fun saveSettings(settings: ProfileSettings) = database.write { adapter.insert(settings) }

    /** Sets isFaqRead on the stored row. */
    suspend fun setFaqRead(value: Int) = database.update(faqReadQuery) { it.bindLong(1, value.toLong()) }

    suspend fun clear() = database.update(clearQuery)
}
