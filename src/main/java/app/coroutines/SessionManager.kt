/*
 * Combines a remote auth repository with several local Room stores to provide sign-in, sign-in
 * code requests, a stored-session check and sign-out. login calls the backend and, only on
 * success, updates the shared in-memory SessionDto and then writes the session, profile, chips and
 * vehicles one after another through Room's coroutine execute helper. hasSession reads back the
 * single session row that login writes. logout clears both the in-memory token and the session
 * store, whatever the backend answers.
 */
package app.coroutines

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom as DatabaseHelper
import androidx.room.RoomSQLiteQuery
import com.braleno.monte.di.provider.DatabaseProvider
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.response.auth.SessionDto
import com.peldenia.rschip_network.model.repository.auth.AuthRepository
import dao.ProfileDaoTask
import mapper.toChip
import mapper.toProfileEntity
import mapper.toVehicle
import localdb.LocalStore as ChipLocalSource
import coroutines.steps.ProfileRepository as ProfileLocalSource
import localdb.VehicleStore as VehicleLocalSource
import app.session.Session
import profiledb.ProfileDatabaseStore as SessionLocalSource
import app.crashlytics.tasks.BackgroundTask

class SessionManager(
    private val authRepository: AuthRepository,
    private val session: SessionDto,
    private val sessionDatabase: SessionLocalSource,
    private val profileDatabase: ProfileLocalSource,
    private val chipDatabase: ChipLocalSource,
    private val vehicleDatabase: VehicleLocalSource
) {

    suspend fun login(email: String, password: String): Result<SessionDto> {
        val result = authRepository.auth(email, password)
        if (result is Result.Success) {
            session.update(result.data)
            // Persist the session, profile, chips and vehicles locally
            val data = result.data
            // Stored under the fixed id 0, which is the same row hasSession queries.
            val sessionEntity = Session(0, data.isNewUser, data.token)
            val sessionDao = sessionDatabase.database.sessionDao()
            // The true argument runs the write inside a Room transaction. The call suspends until
            // it finishes, so the writes below run only after it completes.
            DatabaseHelper.execute(
                sessionDao.database as DatabaseProvider,
                true,
                BackgroundTask(sessionDao, 7, sessionEntity)
            )

            // The profile is optional. Without one, no profile, chip or vehicle rows are written,
            // but the session row above still is.
            result.data.profile?.let { profile ->
                val profileEntity = profile.toProfileEntity()
                val profileDao = profileDatabase.database.profileDao()
                DatabaseHelper.execute(
                    profileDao.database as DatabaseProvider,
                    true,
                    ProfileDaoTask(profileDao, profileEntity, 0)
                )
            }

            // Skipped when the profile or its chip list is null. An empty list still reaches the
            // DAO.
            result.data.profile?.chips
                ?.map { it.toChip() }?.let { chips ->
                    val chipDao = chipDatabase.database.chipDao()
                    DatabaseHelper.execute(
                        chipDao.database as DatabaseProvider,
                        true,
                        BackgroundTask(chipDao, 4, chips)
                    )
                }

            // Vehicles follow the same rule as chips: they are skipped on null and passed through
            // when the list is empty.
            result.data.profile?.vehicles
                ?.map { it.toVehicle() }?.let { vehicles ->
                    val vehicleDao = vehicleDatabase.database.vehicleDao()
                    DatabaseHelper.execute(
                        vehicleDao.database as DatabaseProvider,
                        true,
                        BackgroundTask(vehicleDao, 11, vehicles)
                    )
                }

        }
        // Failed results are returned unchanged and leave both the in-memory session and the local
        // stores untouched.
        return result
    }


    /**
     * Asks the backend to mail a sign-in code to email.
     */
    suspend fun sendOtp(email: String) = authRepository.sendOtp(email)

    suspend fun hasSession(): Boolean {
        val sessionDao = sessionDatabase.database.sessionDao()
        // The query has no bind arguments, so the argument count is 0.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Session WHERE id = 0", 0)
        val signal = CancellationSignal()
        // Run without a transaction. A missing row or a row with a null token makes hasSession
        // return false.
        val hasSession = DatabaseHelper.execute(
            sessionDao.database as DatabaseProvider,
            false,
            signal,
            BackgroundTask(sessionDao, 8, query)
        ) as Session?

        return hasSession?.token != null
    }

    suspend fun logout(): Result<*> {
        val result = authRepository.logout()
        // The local sign-out happens even when the backend call fails. The caller sees that
        // failure only through the returned result.
        session.token = null
        sessionDatabase.clear()
        return result
    }


}
