package com.braleno.monte

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.descendants
import app.coroutines.SessionManager
import kotlinx.coroutines.runBlocking
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.braleno.monte.ui.activity.main.MainActivity
import com.braleno.monte.ui.fragment.initall.start_screen.StartScreenFragment
import com.braleno.monte.ui.fragment.splash.SplashFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** The start: the launcher activity comes up at the splash and, with no session stored, leaves for sign-in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val backend = BackendStandIn()

    @Before
    fun startProcess() {
        backend.start()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.braleno.monte.androidx-startup")
    }

    @After
    fun stopProcess() {
        GlobalContext.stopKoin()
        backend.stop()
    }

    private lateinit var activity: MainActivity

    private fun waitWhile(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the launcher icon and waits until the splash is left. */
    private fun launch(): NavHostFragment {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        assertEquals(MainActivity::class.java.name, app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name)
        activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.graph.startDestinationId)
        waitWhile { host.navController.currentDestination?.id == R.id.splashFragment }
        return host
    }

    @Test
    fun launcherShowsSplashThenSignInWithoutSession() {
        val host = launch()
        assertEquals(R.id.startScreenFragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is StartScreenFragment)
        assertTrue(host.childFragmentManager.fragments.none { it is SplashFragment })
    }

    @Test
    fun signsInFromTheStartScreenWithTheMailedCode() {
        val nav = launch().navController
        activity.findViewById<View>(2131296384).performClick()
        waitWhile { nav.currentDestination?.id != R.id.emailAuthFragment }
        activity.findViewById<TextView>(R.id.et_email).text = "driver@mail.example"
        activity.findViewById<View>(R.id.id_3).performClick()
        waitWhile { nav.currentDestination?.id != R.id.otpFragment }
        val code = backend.codeFor("driver@mail.example")!!
        activity.findViewById<ViewGroup>(R.id.pin_view).descendants.filterIsInstance<EditText>()
            .forEachIndexed { i, box -> box.setText(code.substring(i, i + 1)) }
        activity.findViewById<View>(R.id.id_3).performClick()
        waitWhile { nav.currentDestination?.id == R.id.otpFragment }
        // Signed in, and with no vehicle yet the user goes on to add one.
        waitWhile { nav.currentDestination?.id != R.id.selectVehicleFragment }
        assertEquals(R.id.selectVehicleFragment, nav.currentDestination?.id)
        assertTrue(runBlocking { GlobalContext.get().get<SessionManager>().hasSession() })
    }
}
