/*
 * Signs in by mailed code with a network stack built by hand from the provider functions, without
 * Koin, against BackendStandIn. A wrong code must fail with 400 and the right one must succeed.
 * After the session is updated with the reply, a profile request succeeds; the backend answers
 * that only when the request carries a valid token.
 */
package com.peldenia.rschip_network

import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.response.auth.SessionDto
import com.peldenia.rschip_network.model.repository.auth.AuthRepository
import com.peldenia.rschip_network.model.repository.auth.ProfileNetworkRepository
import com.peldenia.rschip_network.provider.provideApiService
import com.peldenia.rschip_network.provider.provideMoshi
import com.peldenia.rschip_network.provider.provideOkHttpClient
import com.peldenia.rschip_network.provider.provideProfileApiService
import com.peldenia.rschip_network.provider.provideRetrofit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.BackendStandIn

class SignInTest {
    /**
     * The server starts when JUnit builds the instance for the test, before the test builds its
     * client.
     */
    private val backend = BackendStandIn().also { it.start() }

    @After
    fun stop() = backend.stop()

    @Test
    fun signsInByMailedCodeAndSendsTheToken() = runBlocking {
        val session = SessionDto()
        val retrofit = provideRetrofit(provideOkHttpClient(session), provideMoshi())
        val auth = AuthRepository(provideApiService(retrofit))
        val email = "driver@mail.example"

        assertTrue(auth.sendOtp(email) is Result.Success)
        val code = backend.codeFor(email)!!
        // Codes are four digits, so this picks one of two fixed guesses that surely differs from
        // the real code.
        val wrong = auth.auth(email, if (code == "9999") "1111" else "9999")
        assertEquals(400, (wrong as Result.Failure).error.statusCode)

        val signedIn = auth.auth(email, code) as Result.Success
        session.update(signedIn.data)
        // This is the address's first sign-in with a new server, so it is reported as a new user.
        assertEquals(true, session.isNewUser)
        val profile = ProfileNetworkRepository(provideProfileApiService(retrofit)).getProfile()
        assertEquals(email, (profile as Result.Success).data.email)
    }
}
