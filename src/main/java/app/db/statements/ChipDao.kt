/*
 * Reads and writes Chip rows for suspend callers. Inserts and updates each run through write in
 * their own transaction, and lookups run through read. The adapters and clearQuery are built once
 * per DAO and reused by every call.
 */
package app.db.statements

import androidx.room.RoomDatabase
import com.braleno.monte.di.provider.DatabaseProvider
import com.braleno.monte.entity.db.profile.Chip

/**
 * The Chip table. Lists are inserted through BackgroundTask kind 4, single rows are read through
 * kind 5.
 */
class ChipDao(db: DatabaseProvider) {
    @JvmField
    val database: RoomDatabase = db

    @JvmField
    val adapter = EntityInsertAdapter(db, 0)

    @JvmField
    val updateAdapter = EntityUpdateAdapter(db, 0)

    @JvmField
    val clearQuery = ClearTableQuery(db, 0)

    /** Stores the chip, replacing a row with the same id. */
    suspend fun insertChip(chip: Chip) = database.write { adapter.insert(chip) }

    suspend fun updateChip(chip: Chip) = database.write { updateAdapter.handle(chip) }

    /** The first chip with this name, or null. */
    suspend fun findChip(name: String) = database.read(this, 5, "SELECT * FROM Chip WHERE name = ?", name) as Chip?

    /** The first stored chip, or null. */
    suspend fun getChip() = database.read(this, 5, "SELECT * FROM Chip") as Chip?

    suspend fun clear() = database.update(clearQuery)
}
