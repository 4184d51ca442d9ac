/*
 * Drives the app as it starts in a real process. Each test starts the local backend, resets
 * androidx.startup and runs its provider so the app's initializers make Koin reachable through
 * GlobalContext, then launches the launcher activity through Robolectric and steers it by clicks
 * while polling the main looper. Some tests begin signed out at the start screen. Others first
 * seed a session, vehicle and chip through the same Koin objects the app uses, so the splash
 * routes home. Koin is stopped and the backend shut down after each test so the next one can start
 * both again.
 */
package com.braleno.monte

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.braleno.monte.ui.common.widget.MonteSelectedModeWidget
import com.braleno.monte.ui.fragment.home.HomeFragment
import com.braleno.monte.ui.fragment.home.limit.LimitFragment
import com.braleno.monte.ui.fragment.home.settings.SettingsFragment
import com.braleno.monte.ui.fragment.home.speed.SpeedFragment
import com.braleno.monte.ui.fragment.home.tuning.TuningFragment
import com.braleno.monte.ui.fragment.initall.power_calculator.PowerCalculatorFragment
import com.braleno.monte.ui.fragment.initall.power_calculator.choose
import com.braleno.monte.ui.fragment.initall.power_calculator.select.SelectVehicleFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.chip.ChipBody
import com.peldenia.rschip_network.entity.network.body.vehicle.CreateVehicleBody
import com.peldenia.rschip_network.model.interactors.chip.ChipInteractor
import com.peldenia.rschip_network.model.repository.auth.AuthRepository
import coroutines.steps.UserSessionRepository
import mapper.toChip
import org.robolectric.annotation.Config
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

/** The start: the launcher activity comes up at the splash and leaves for sign-in, or home with a session; the paths from there. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own backend and
     * no server state carries over.
     */
    private val backend = BackendStandIn()

    @Before
    fun startProcess() {
        // Started first, so the backend is already listening before any app code runs.
        backend.start()
        // Clears AppInitializer's static singleton by reflection. Otherwise the instance left by
        // the previous test in the same JVM would be reused, along with its record of initializers
        // already run.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Creates the startup provider as the system would at process start. The authority has to
        // match the one declared for it, and its onCreate runs the app's initializers, which is
        // what makes GlobalContext usable afterwards.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.braleno.monte.androidx-startup")
    }

    @After
    fun stopProcess() {
        // Stopping the global Koin context lets the next test's startup start it again, since
        // starting Koin while a context is running throws.
        GlobalContext.stopKoin()
        backend.stop()
    }

    /**
     * Set by launch. The view lookups and back presses in every test read it, so launch (directly
     * or through launchHomeWithAChip) must run first.
     */
    private lateinit var activity: MainActivity

    /**
     * Polls for up to ten seconds of wall-clock time. Each pass runs the main looper's due tasks
     * and sleeps 20 ms so work on other threads can finish. It never fails on timeout; the
     * caller's next assertion reports the stall. The last idle drains anything posted after the
     * condition turned false.
     */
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
        // single() also proves that exactly one activity answers the launcher intent, because zero
        // or two matches throw.
        assertEquals(MainActivity::class.java.name, app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name)
        // setup() takes the activity through create, start, resume and visible, so the nav host
        // exists when it is looked up next.
        activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Confirms the graph really starts at the splash before waiting for it to route away, so
        // the test covers the true entry path.
        assertEquals(R.id.splashFragment, host.navController.graph.startDestinationId)
        waitWhile { host.navController.currentDestination?.id == R.id.splashFragment }
        return host
    }

    @Test
    fun launcherShowsSplashThenSignInWithoutSession() {
        val host = launch()
        // With no stored session the splash hands over to the start screen, and the splash
        // fragment is removed rather than kept beneath it.
        assertEquals(R.id.startScreenFragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is StartScreenFragment)
        assertTrue(host.childFragmentManager.fragments.none { it is SplashFragment })
    }

    @Test
    fun signsInFromTheStartScreenWithTheMailedCode() {
        val nav = launch().navController
        // The clicked view is found by a literal resource id value; clicking it is expected to
        // lead to the e-mail screen.
        activity.findViewById<View>(2131296384).performClick()
        waitWhile { nav.currentDestination?.id != R.id.emailAuthFragment }
        activity.findViewById<TextView>(R.id.et_email).text = "driver@mail.example"
        // id_3 is the submit control on both the e-mail and the code screens, and it is clicked
        // again once the code is typed.
        activity.findViewById<View>(R.id.id_3).performClick()
        waitWhile { nav.currentDestination?.id != R.id.otpFragment }
        // The backend records the code it would mail, so the test reads it back here. The !! fails
        // at once if no code was requested for this address.
        val code = backend.codeFor("driver@mail.example")!!
        // Types one character of the code into each box in layout order. More boxes than
        // characters would make substring throw.
        activity.findViewById<ViewGroup>(R.id.pin_view).descendants.filterIsInstance<EditText>()
            .forEachIndexed { i, box -> box.setText(code.substring(i, i + 1)) }
        activity.findViewById<View>(R.id.id_3).performClick()
        waitWhile { nav.currentDestination?.id == R.id.otpFragment }
        // Signed in, and with no vehicle yet the user goes on to add one.
        waitWhile { nav.currentDestination?.id != R.id.selectVehicleFragment }
        assertEquals(R.id.selectVehicleFragment, nav.currentDestination?.id)
        // hasSession is a suspend call, hence runBlocking. A true result shows the login was
        // stored and not just navigated past.
        assertTrue(runBlocking { GlobalContext.get().get<SessionManager>().hasSession() })
    }

    /**
     * NavHostFragment makes its current destination's fragment the primary navigation fragment, so
     * this returns the screen now showing in that host, or null before one is added.
     */
    private fun screen(host: NavHostFragment): Fragment? = host.childFragmentManager.primaryNavigationFragment

    private val email = "driver@mail.example"

    /** A signed-in user with a vehicle and a paired chip taps the launcher icon: the splash takes them home. */
    private fun launchHomeWithAChip(): Pair<NavHostFragment, HomeFragment> {
        // Seeds all state before launch through the app's own Koin objects. sendOtp makes the
        // backend issue a code and login uses it. Then a vehicle and a backend chip are created,
        // and the chip is saved locally as paired. The Result.Success cast throws if chip creation
        // failed.
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<AuthRepository>().sendOtp(email)
            koin.get<SessionManager>().login(email, backend.codeFor(email)!!)
            koin.get<UserSessionRepository>().create(CreateVehicleBody("Car", null, 101, "petrol", null, null, null))
            val chip = koin.get<ChipInteractor>().createChip(ChipBody("MGT000123", "monte GT", mode = "spp", modification = 0))
            koin.get<UserSessionRepository>().saveChip((chip as Result.Success).data.toChip())
        }
        val main = launch()
        // With a session, a vehicle and a chip stored, the splash goes straight to home.
        assertEquals(R.id.homeFragment, main.navController.currentDestination?.id)
        // The chip widget fills in asynchronously. Waiting for the serial makes sure home has
        // loaded the saved chip before the tests act on it.
        waitWhile { activity.findViewById<MonteSelectedModeWidget>(R.id.tuning_fragment_18)?.binding?.tvChipSerial?.text != "MGT000123" }
        return main to screen(main) as HomeFragment
    }

    /**
     * Returns the first attached row of recycler_view_2 where the row itself or any view under it
     * is a TextView with exactly [text]. It returns null when the list is absent or no laid-out
     * row matches, and rows scrolled off screen are not children, so they never match.
     */
    private fun row(text: String) = activity.findViewById<RecyclerView>(R.id.recycler_view_2)?.children
        ?.firstOrNull { row -> ((row as? ViewGroup)?.descendants.orEmpty() + row).any { it is TextView && it.text.toString() == text } }

    /** Taps the bottom navigation's [graph] tab. */
    private fun tap(graph: Int) = activity.findViewById<BottomNavigationView>(R.id.missing_id).findViewById<View>(graph).performClick()

    /** The tags of the tab hosts whose screens show. */
    private fun shownTabs(home: HomeFragment) = home.childFragmentManager.fragments.filter { it.view?.isShown == true }.map { it.tag }

    /**
     * The qualifiers give a screen tall enough for the settings rows to be laid out and found by
     * row().
     */
    @Test
    @Config(qualifiers = "w400dp-h1000dp")
    fun backFromTheFineTuningShowsTheSelectedSettingsTab() {
        val (main, home) = launchHomeWithAChip()
        tap(R.id.settings_graph)
        // The settings tab's list has a row labelled with the chip's name; it appears once the tab
        // has loaded.
        waitWhile { row("Monte GT") == null }
        row("Monte GT")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // This control leads to the fine-tuning preview, a destination of the activity's own graph
        // rather than of the tab.
        activity.findViewById<View>(R.id.first_text_3).performClick()
        waitWhile { main.navController.currentDestination?.id != R.id.fineTuningPreviewFragment }
        // Going back must restore home with the settings tab still selected and only its host
        // visible, not the default first tab.
        activity.onBackPressedDispatcher.onBackPressed()
        waitWhile { shownTabs(home) != listOf("bottomNavigation#3") }
        assertEquals(R.id.settings_graph, activity.findViewById<BottomNavigationView>(R.id.missing_id).selectedItemId)
        assertEquals(listOf("bottomNavigation#3"), shownTabs(home))
        // Switching away afterwards must show only tab 0's host, so the restored state does not
        // leave two tabs visible.
        tap(R.id.fine_tuning_graph)
        waitWhile { shownTabs(home) != listOf("bottomNavigation#0") }
        assertEquals(listOf("bottomNavigation#0"), shownTabs(home))
    }

    @Test
    @Config(qualifiers = "w400dp-h1000dp")
    fun yourVehicleOnTheTuningTabOpensTheSelectionAndItsPowerResult() {
        val (_, home) = launchHomeWithAChip()
        // Tab hosts are tagged bottomNavigation# plus their index, and index 0 holds the tuning
        // tab's graph.
        val tuning = home.childFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment
        // The list is expected to settle at exactly two children, and the first one is tapped to
        // open the vehicle selection.
        waitWhile { activity.findViewById<RecyclerView>(R.id.tuning_fragment_12)?.childCount != 2 }
        activity.findViewById<RecyclerView>(R.id.tuning_fragment_12).getChildAt(0).performClick()
        waitWhile { screen(tuning) !is SelectVehicleFragment }
        // Each name is chosen in turn on the selection screen, walking make, model and engine.
        for (name in listOf("Audi", "Q5", "3.0 TDI")) (screen(tuning) as SelectVehicleFragment).choose(name)
        // An empty power_calculator_fragment_3 means the result has not loaded yet.
        waitWhile { activity.findViewById<TextView>(R.id.power_calculator_fragment_3)?.text.isNullOrEmpty() }
        assertTrue(screen(tuning) is PowerCalculatorFragment)
        assertEquals("Audi 3.0 TDI 286 hp", activity.findViewById<TextView>(R.id.power_calculator_fragment_9).text.toString())
    }

    /**
     * A taller screen still, so the settings list lays out rows down to the one showing the
     * account address.
     */
    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    fun signedInUserWithAChipGoesHomeThroughTheTabsAndSignsOut() {
        val (main, home) = launchHomeWithAChip()
        assertEquals("monte GT", activity.findViewById<MonteSelectedModeWidget>(R.id.tuning_fragment_18).binding.tvChipName.text)

        // A tab counts as shown only if its host exists, its current screen is of the expected
        // class and visible, and no other tab host is visible.
        fun shows(tab: Int, screen: Class<*>): Boolean {
            val shown = (home.childFragmentManager.findFragmentByTag("bottomNavigation#$tab") as NavHostFragment?)?.let(::screen)
            return screen.isInstance(shown) && shown!!.view?.isShown == true && shownTabs(home) == listOf("bottomNavigation#$tab")
        }
        val graphs = listOf(R.id.fine_tuning_graph, R.id.readings_graph, R.id.torque_reduction_graph, R.id.settings_graph)
        val screens = listOf(TuningFragment::class.java, SpeedFragment::class.java, LimitFragment::class.java, SettingsFragment::class.java)
        // After any sequence of taps just the selected tab's screen shows.
        for (tab in listOf(1, 2, 3, 0, 2, 0, 3)) {
            tap(graphs[tab])
            waitWhile { !shows(tab, screens[tab]) }
            assertTrue("tab $tab: ${shownTabs(home)}", shows(tab, screens[tab]))
        }
        // The tap loop ends on tab 3, settings, whose rows are looked up next.
        waitWhile { row("Language and units") == null }
        // BottomSheetBehavior.from needs the view whose layout params hold the behavior, here
        // speed_section's grandparent, and it throws for any other view.
        val sheet = BottomSheetBehavior.from(activity.findViewById<View>(R.id.speed_section).parent.parent as View)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)
        row("Language and units")!!.performClick()
        waitWhile { sheet.state != BottomSheetBehavior.STATE_EXPANDED }
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)

        // The account row shows the signed-in address. Its first descendant with a click listener
        // opens the view with id edit_profile_fragment.
        waitWhile { row(email) == null }
        (row(email) as ViewGroup).descendants.first { it.hasOnClickListeners() }.performClick()
        waitWhile { activity.findViewById<View>(R.id.edit_profile_fragment) == null }
        // Clicking that view is expected to sign out: the app returns to the start screen and no
        // session remains.
        activity.findViewById<View>(R.id.edit_profile_fragment).performClick()
        waitWhile { main.navController.currentDestination?.id != R.id.startScreenFragment }
        assertEquals(R.id.startScreenFragment, main.navController.currentDestination?.id)
        assertTrue(!runBlocking { GlobalContext.get().get<SessionManager>().hasSession() })
    }

    @Test
    fun powerCalculatorFromTheStartScreenThroughTheV0Catalogue() {
        val host = launch()
        (screen(host) as StartScreenFragment).binding!!.secondButton.performClick()
        // The start screen's second button leads to a screen holding id_9, which opens the vehicle
        // selection in the same host.
        waitWhile { activity.findViewById<View>(R.id.id_9) == null }
        activity.findViewById<View>(R.id.id_9).performClick()
        waitWhile { screen(host) !is SelectVehicleFragment }
        for (name in listOf("Audi", "Q5", "3.0 TDI")) (screen(host) as SelectVehicleFragment).choose(name)
        waitWhile { activity.findViewById<TextView>(R.id.power_calculator_fragment_3)?.text.isNullOrEmpty() }
        assertTrue(screen(host) is PowerCalculatorFragment)
        assertEquals("Audi 3.0 TDI 286 hp", activity.findViewById<TextView>(R.id.power_calculator_fragment_9).text.toString())
        // Pins both the catalogue's figure for the chosen engine and the label of the Monte button
        // beside it.
        assertEquals("With Monte: 317", activity.findViewById<TextView>(R.id.btn_power_with_monte).text.toString())
    }
}
