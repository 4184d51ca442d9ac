package localdb

import com.braleno.monte.di.provider.DatabaseProvider

/**
 * The local database as the session manager reaches the chip table through it.
 */
class LocalStore(val database: DatabaseProvider)
