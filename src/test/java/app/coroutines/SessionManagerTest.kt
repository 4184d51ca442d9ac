/*
 * Signs a user in and out through SessionManager against the backend, using Room database stores
 * and network repositories built from the app's providers. The same SessionDto goes to the HTTP
 * client and to the manager, and the profile repository and the stores share one database. The
 * test checks that a session exists only between login and logout, and that sign-in stored the
 * user's profile.
 */
package app.coroutines

import androidx.room.Room
import com.braleno.monte.di.provider.DatabaseProvider
import com.peldenia.rschip_network.entity.network.response.auth.SessionDto
import com.peldenia.rschip_network.model.repository.auth.AuthRepository
import com.peldenia.rschip_network.provider.provideApiService
import com.peldenia.rschip_network.provider.provideMoshi
import com.peldenia.rschip_network.provider.provideOkHttpClient
import com.peldenia.rschip_network.provider.provideProfileApiService
import com.peldenia.rschip_network.provider.provideRetrofit
import coroutines.steps.ProfileRepository
import kotlinx.coroutines.runBlocking
import localdb.LocalStore
import localdb.VehicleStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profiledb.ProfileDatabaseStore
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    /**
     * JUnit builds one test instance per test method, so each test gets a newly started backend
     * and database, both closed in stop.
     */
    private val backend = BackendStandIn().also { it.start() }
    private val database =
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), DatabaseProvider::class.java, "monte_db").build()

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    @Test
    fun signInStoresTheSessionAndSignOutClearsIt() = runBlocking {
        // This one instance is handed both to the HTTP client and to SessionManager.
        val session = SessionDto()
        val retrofit = provideRetrofit(provideOkHttpClient(session), provideMoshi())
        val auth = AuthRepository(provideApiService(retrofit))
        val profiles = ProfileRepository(database, provideProfileApiService(retrofit))
        val manager = SessionManager(
            auth, session, ProfileDatabaseStore(database), profiles, LocalStore(database), VehicleStore(database)
        )
        assertFalse(manager.hasSession())

        val email = "driver@mail.example"
        // sendOtp makes the backend issue a code for the address, which codeFor then returns; the
        // !! fails the test if no code was issued.
        auth.sendOtp(email)
        manager.login(email, backend.codeFor(email)!!)
        assertTrue(manager.hasSession())
        // Sign-in also stored the profile, read back here through the database-backed repository.
        assertEquals(email, profiles.getProfile()?.email)

        manager.logout()
        assertFalse(manager.hasSession())
    }
}
