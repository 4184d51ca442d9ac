package chipdb

import com.braleno.monte.di.provider.DatabaseProvider
import com.braleno.monte.entity.db.profile.Chip

/**
 * The stored chips.
 */
class ChipLocalStore(val database: DatabaseProvider) {
    /** The stored chip with this name, or null. */
    suspend fun findChip(name: String): Chip? = database.chipDao().findChip(name)
}
