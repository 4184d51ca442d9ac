package profiledb

import com.braleno.monte.di.provider.DatabaseProvider

/**
 * The stored session row.
 */
class ProfileDatabaseStore(val database: DatabaseProvider) {
    /** Removes the stored session, so hasSession reports none. */
    suspend fun clear() = database.sessionDao().clear()
}
