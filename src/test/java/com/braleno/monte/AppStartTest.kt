package com.braleno.monte

import android.content.Intent
import android.os.Looper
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

    @Test
    fun launcherShowsSplashThenSignInWithoutSession() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        assertEquals(MainActivity::class.java.name, app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name)

        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.graph.startDestinationId)

        val deadline = System.currentTimeMillis() + 10_000
        while (host.navController.currentDestination?.id == R.id.splashFragment && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.startScreenFragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is StartScreenFragment)
        assertTrue(host.childFragmentManager.fragments.none { it is SplashFragment })
    }
}
