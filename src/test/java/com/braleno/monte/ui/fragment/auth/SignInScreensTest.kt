/*
 * Runs the sign-in screens in a plain AppCompatActivity whose NavHostFragment holds main_graph
 * with a chosen start destination, against BackendStandIn, which starts before and stops after
 * each test together with Koin. Fragments of the pairing package are swapped for empty ones, so a
 * test can see that navigation reached them, and with which arguments, without running them. Codes
 * are read back from backend.codeFor after each send, and waitFor pumps the main looper until the
 * screens catch up. signInWithVehicle prepares a signed-in user with a vehicle through the
 * repositories, without the screens.
 */
package com.braleno.monte.ui.fragment.auth

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import app.coroutines.SessionManager
import com.braleno.monte.R
import com.braleno.monte.entity.db.profile.Vehicle
import com.google.android.material.textfield.TextInputLayout
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.vehicle.CreateVehicleBody
import com.peldenia.rschip_network.model.data.network.ProfileApi
import com.peldenia.rschip_network.model.repository.auth.AuthRepository
import com.peldenia.rschip_network.model.repository.auth.ProfileNetworkRepository
import com.peldenia.rschip_network.model.repository.vehicle.VehicleNetworkRepository
import coroutines.steps.UserSessionRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Duration

/** The sign-in screens' jobs, in a plain activity hosting the main graph, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    private val backend = BackendStandIn()
    private val email = "driver@mail.example"
    private lateinit var activity: AppCompatActivity

    /**
     * Looks a dependency up by its reified type in the Koin that the startup initializers started,
     * so it works only between startApp and stop.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @Before
    fun startApp() {
        backend.start()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.braleno.monte.androidx-startup")
    }

    @After
    fun stop() {
        GlobalContext.stopKoin()
        backend.stop()
    }

    /** Opens [start] of the main graph; screens of other areas are stood in by empty fragments. */
    private fun open(start: Int, args: Bundle? = null): NavController {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The app theme is set before setup() creates the activity, because the screens' Material
        // widgets are inflated against it.
        activity = controller.get().apply { setTheme(R.style.Theme_Monte) }
        controller.setup()
        // The factory is installed before the host is added, so NavHostFragment's child manager
        // creates every destination through it. Any class name containing ".auth.pairing." becomes
        // an empty Fragment.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(loader: ClassLoader, name: String): Fragment =
                if (name.contains(".auth.pairing.")) Fragment() else super.instantiate(loader, name)
        }
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment })
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, host).commitNow()
        // Setting the start destination on the inflated graph opens any one screen directly, and
        // args become that destination's arguments.
        val graph = host.navController.navInflater.inflate(R.navigation.main_graph).apply { setStartDestination(start) }
        host.navController.setGraph(graph, args)
        idle()
        return host.navController
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Fails with the awaited step's name after 10 s of real time. Each pass runs due main-looper
     * work and sleeps 20 ms, so work on other threads can post back.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            idle()
            Thread.sleep(20)
        }
    }

    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    private fun enterCode(code: String) {
        // Puts one character of code into each EditText under pin_view, in order, then taps id_3.
        // A code shorter than the number of boxes makes substring throw.
        view<ViewGroup>(R.id.pin_view).descendants.filterIsInstance<EditText>().forEachIndexed { i, box -> box.setText(code.substring(i, i + 1)) }
        view<View>(R.id.id_3).performClick()
    }

    /**
     * The second code and login come after the vehicle is created, and getVehicle must then return
     * it, or !! fails the test.
     */
    private fun signInWithVehicle(): Vehicle = runBlocking {
        koin<AuthRepository>().sendOtp(email)
        koin<SessionManager>().login(email, backend.codeFor(email)!!)
        koin<VehicleNetworkRepository>().createVehicle(CreateVehicleBody("Car", null, 101, "petrol", null, null, null))
        koin<AuthRepository>().sendOtp(email)
        koin<SessionManager>().login(email, backend.codeFor(email)!!)
        koin<UserSessionRepository>().getVehicle()!!
    }

    @Test
    fun signsInWithTheMailedCode() {
        val nav = open(R.id.emailAuthFragment)
        view<TextView>(R.id.et_email).text = "driver@"
        view<View>(R.id.id_3).performClick()
        // An incomplete address stays on this screen, with the email layout's error set to the
        // action_click_listener string.
        assertEquals(activity.getString(R.string.action_click_listener), view<TextInputLayout>(R.id.email_layout).error)

        view<TextView>(R.id.et_email).text = email
        view<View>(R.id.id_3).performClick()
        waitFor("the code step") { nav.currentDestination?.id == R.id.otpFragment }
        val code = backend.codeFor(email)!!
        // Every digit is moved up by one, with 9 wrapping to 0, so 4819 becomes 5920. The wrong
        // code therefore differs from the real one in every place.
        enterCode(code.map { if (it == '9') '0' else it + 1 }.joinToString(""))
        waitFor("the pin error") { view<View>(R.id.tv_pin_error).visibility == View.VISIBLE }

        enterCode(code)
        waitFor("the next screen") { nav.currentDestination?.id != R.id.otpFragment }
        // getBackStackEntry throws when otpSuccessFragment isn't on the back stack, so this line
        // asserts that the flow went through it.
        nav.getBackStackEntry(R.id.otpSuccessFragment)
        assertTrue(runBlocking { koin<SessionManager>().hasSession() })
        // Later requests carry the stored token.
        assertTrue(runBlocking { ProfileNetworkRepository(koin<ProfileApi>()).getProfile() } is Result.Success)
    }

    @Test
    fun resendRestartsTheCountdown() {
        open(R.id.otpFragment, Bundle().apply { putString("email", email) })
        // Moving the looper clock 61 s lets the resend countdown run out, so the resend link
        // shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(View.VISIBLE, view<View>(R.id.tv_resend).visibility)
        view<View>(R.id.tv_resend).performClick()
        waitFor("the countdown") { view<View>(R.id.tv_resend_timer).visibility == View.VISIBLE }
        assertEquals(View.GONE, view<View>(R.id.tv_resend).visibility)
        assertTrue(backend.codeFor(email) != null)
    }

    @Test
    fun startScreenShowsTheSignedInUsersAvatarAndVehicle() {
        // Signing in before the activity exists makes the start screen find a session with a
        // vehicle and go on to alreadyAddedFragment with that vehicle.
        val vehicle = signInWithVehicle()
        val nav = open(R.id.startScreenFragment)
        waitFor("the pairing flow") { nav.currentDestination?.id == R.id.alreadyAddedFragment }
        assertEquals(vehicle, nav.currentBackStackEntry!!.arguments!!.getParcelable<Vehicle>("vehicle"))
        // Popping back returns to the start screen. The wait ends once its avatar_layout has a
        // click listener.
        nav.popBackStack()
        waitFor("the avatar") { activity.findViewById<View>(R.id.avatar_layout)?.hasOnClickListeners() == true }
        assertEquals(View.VISIBLE, view<View>(R.id.bottom_layout).visibility)
    }

    @Test
    fun placeholderRunsItsLoadingBarAndHandsOnTheVehicle() {
        val vehicle = signInWithVehicle()
        val nav = open(R.id.otpSuccessFragment)
        waitFor("the pairing flow") { nav.currentDestination?.id == R.id.alreadyAddedFragment }
        assertEquals(vehicle, nav.currentBackStackEntry!!.arguments!!.getParcelable<Vehicle>("vehicle"))
    }
}
