/*
 * Runs a single-row query for the Session with id 0 through Room's coroutine executor, outside a
 * transaction, and maps the result into a SessionDto.
 */
package session

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.crashlytics.tasks.BackgroundTask
import app.session.Session
import com.braleno.monte.di.provider.DatabaseProvider
import com.peldenia.rschip_network.entity.network.response.auth.SessionDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the stored session (the Session row with id 0) into the SessionDto the network layer signs
 * its requests with: an empty one when no session is stored. The second argument is the
 * continuation slot of the decompiled form and is not used.
 */
class SessionLoader(
    private val database: DatabaseProvider,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> SessionDto {

    /**
     * The receiving scope isn't read; the query runs where Room's executor puts it.
     */
    override suspend fun invoke(scope: CoroutineScope): SessionDto {
        val sessionDao = database.sessionDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Session WHERE id = 0", 0)
        // The untyped result is cast to a nullable Session, so an empty table gives null here
        // rather than an error.
        val session = CoroutinesRoom.execute(
            database, false, CancellationSignal(), BackgroundTask(sessionDao, 8, query)
        ) as Session?
        return SessionDto(isNewUser = session?.isNewUser, token = session?.token)
    }
}
