/*
 * Lets Room's coroutine helper run one profile write as a Callable; ProfileRepository passes kind
 * 0.
 */
package dao

import app.db.statements.ProfileDao
import java.util.concurrent.Callable
import profiles.ProfileEntity

/**
 * Writes the profile row in one transaction: kind 0 inserts it, replacing a row with the same id;
 * any other kind updates the row with its id.
 */
class ProfileDaoTask(
    private val dao: ProfileDao,
    private val profile: ProfileEntity,
    private val kind: Int
) : Callable<Unit> {
    override fun call() {
        // The transaction makes call return only after commit, and an exception rolls the write
        // back and propagates.
        dao.database.runInTransaction(Runnable {
            if (kind == 0) dao.insertAdapter.insert(profile) else dao.updateAdapter.handle(profile)
        })
    }
}
