/*
 * Checks the home screens one by one. Each test builds a bare HostActivity, adds a NavHostFragment
 * and inflates one of the app's graphs with its start destination moved to the screen under test.
 * The backend starts first, fine location is granted, and the app's startup runs so Koin is live.
 * Chip and account state is seeded through the app's Koin objects, GPS fixes are injected through
 * Robolectric's ShadowLocationManager, and waitFor polls the main looper in simulated 10 ms steps
 * until a condition holds or ten seconds pass.
 */
package com.braleno.monte.ui.fragment.home

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.content.Intent
import android.provider.MediaStore
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.braleno.monte.presentation.presenter.home.limit.LimitBottomSheetDialog
import androidx.recyclerview.widget.RecyclerView
import com.braleno.monte.ui.fragment.home.timing.TimingFragment
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.descendants
import com.braleno.monte.ui.fragment.home.speed.SpeedFragment
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.coroutine.SettingsInteractor
import com.braleno.monte.entity.db.profile.Vehicle
import com.peldenia.rschip_ble.BleInteractor
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import app.coroutines.SessionManager
import com.braleno.monte.R
import com.braleno.monte.ui.common.widget.MonteSelectedModeWidget
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.chip.ChipBody
import com.peldenia.rschip_network.entity.network.body.vehicle.CreateVehicleBody
import com.peldenia.rschip_network.model.interactors.chip.ChipInteractor
import com.peldenia.rschip_network.model.repository.auth.AuthRepository
import coroutines.steps.UserSessionRepository
import kotlinx.coroutines.runBlocking
import mapper.toChip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import kotlinx.coroutines.job
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLocationManager
import stubs.backend.BackendStandIn
import java.io.ByteArrayOutputStream
import java.time.Duration

/** The home screen's jobs in a plain activity hosting the main graph, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    private val backend = BackendStandIn()
    private val email = "driver@mail.example"
    private lateinit var activity: AppCompatActivity
    /**
     * Kept so the limit test can recreate the activity; every call to open replaces it.
     */
    private lateinit var controller: ActivityController<HostActivity>

    /** Holds the graph's host in a view of its own, so that a rotation restores the screens. */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the fragments and views inflated later use
            // the app theme.
            setTheme(R.style.Theme_Monte)
            super.onCreate(savedInstanceState)
            // The container carries nav_host_fragment's id, so the host is added into it. After
            // recreation, the FragmentManager can put the restored host back into the same
            // container.
            setContentView(FrameLayout(this).apply { id = R.id.nav_host_fragment })
        }
    }

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @Before
    fun startApp() {
        backend.start()
        // Granted up front so the screens' GPS requests are not refused and ShadowLocationManager
        // records them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.braleno.monte.androidx-startup")
    }

    @After
    fun stop() {
        GlobalContext.stopKoin()
        backend.stop()
    }

    /** A signed-in user with a vehicle and a chip in [mode] on the backend, stored as paired. */
    private fun signInWithChip(mode: String) = runBlocking {
        // sendOtp makes the backend issue the code that login then reads back from it.
        koin<AuthRepository>().sendOtp(email)
        koin<SessionManager>().login(email, backend.codeFor(email)!!)
        koin<UserSessionRepository>().create(CreateVehicleBody("Car", null, 101, "petrol", null, null, null))
        val chip = (koin<ChipInteractor>().createChip(ChipBody("MGT000123", "monte GT", mode = mode, modification = 0)) as Result.Success).data
        // The chip is created on the backend in [mode] but saved locally as stc, so a later sync
        // to the backend's mode can be observed.
        koin<UserSessionRepository>().saveChip(chip.toChip().copy(mode = "stc"))
    }

    private fun open(start: Int, graphId: Int = R.navigation.main_graph): NavController {
        controller = Robolectric.buildActivity(HostActivity::class.java)
        activity = controller.get()
        controller.setup()
        // Set on the activity's manager. The host's child manager falls back to this factory, so
        // any destination whose class name contains .auth.pairing. is created as a blank Fragment.
        // Navigation into the pairing screens still happens, but they do nothing.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(loader: ClassLoader, name: String): Fragment =
                if (name.contains(".auth.pairing.")) Fragment() else super.instantiate(loader, name)
        }
        val host = NavHostFragment()
        // commitNow adds the host synchronously, so its navController exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, host).commitNow()
        // Moving the start destination opens the test directly at its screen inside the real
        // graph, which keeps the graph's own actions and arguments.
        val graph = host.navController.navInflater.inflate(graphId).apply { setStartDestination(start) }
        host.navController.setGraph(graph, null)
        idle()
        return host.navController
    }

    /**
     * Advances the simulated main-looper clock by 10 ms, running the tasks due in that span, so
     * delayed posts progress as polling goes on.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

    /**
     * Throws with the awaited thing's name once ten seconds of wall-clock time pass. The sleep
     * lets work on other threads advance between idles.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * The !! turns a missing view into an immediate failure rather than a later null error.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)!!

    /** Shows the alert of [tuning] tagged [tag] and presses the button labelled "Yes". */
    private fun confirm(tuning: Fragment, tag: String) {
        // Waits until the dialog has a view, then requires exactly one Button labelled Yes among
        // its descendants; single throws on none or several.
        waitFor(tag) { tuning.childFragmentManager.findFragmentByTag(tag)?.view != null }
        ((tuning.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView() as ViewGroup).descendants
            .single { it is Button && it.text == "Yes" }.performClick()
    }

    /**
     * Dividing metres by 111_195 gives degrees of latitude, so 25 m north adds about 0.000225°.
     * elapsedRealtimeNanos uses the same time in nanoseconds, so both clocks agree between fixes.
     */
    private fun fix(gps: ShadowLocationManager, metresNorth: Double, speed: Float, time: Long) =
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 50 + metresNorth / 111_195; longitude = 14.0; accuracy = 5f; this.speed = speed; this.time = time; elapsedRealtimeNanos = time * 1_000_000
        })

    @Test
    fun speedometerFollowsTheFedLocations() {
        open(R.id.speedFragment, R.navigation.readings_graph)
        // The readings only show after this click.
        view<View>(R.id.id_10).performClick()
        waitFor("the readings") { view<View>(R.id.max_speed).isShown }
        // The screen's start (units, then a reset) ends before the fixes, else it would zero them.
        val speed = FragmentManager.findFragment<SpeedFragment>(view(R.id.max_speed)).presenter
        // A unitFactor other than 1 shows the unit has been applied. An empty child-job list shows
        // no start work is still running in the presenter's scope.
        waitFor("the screen's start") { speed.unitFactor != 1f && speed.scope.coroutineContext.job.children.none() }
        val gps = shadowOf(activity.getSystemService(LocationManager::class.java))
        // Fixes reach the screen only after it has registered for GPS updates, and a fix simulated
        // earlier would find no listener.
        waitFor("the location request") { gps.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }
        fix(gps, 0.0, 0f, 1_000)
        // 25 m north, two seconds after the first fix, matches the stated 12.5 m/s.
        fix(gps, 25.0, 12.5f, 3_000)
        waitFor("the speed") { view<TextView>(R.id.max_speed).text != "0" }
        // 12.5 m/s is 45 km/h.
        assertEquals("45" to "45", view<TextView>(R.id.max_speed).text to view<TextView>(R.id.avg_speed).text)
    }

    @Test
    fun timingMeasuresTheBoundsAndSharesThemAsAnImage() {
        val nav = open(R.id.timingFragment, R.navigation.readings_graph)
        val timing = FragmentManager.findFragment<TimingFragment>(view(R.id.btn_stop))
        // The screen loads its data twice (attach and resume); a start before both loads end would be undone.
        waitFor("the unit") { timing.presenter.speedUnitFactor == 1000f && timing.presenter.scope.coroutineContext.job.children.none() }
        // Clicked only after both loads have finished, this makes the timer show.
        view<View>(R.id.btn_stop).performClick()
        waitFor("the timer") { view<TextView>(R.id.tv_timer).isShown }
        // 0 to 27.9 m/s in 6 s, a fix a second; the last one ends 0-100 km/h (27.8 m/s).
        val gps = shadowOf(activity.getSystemService(LocationManager::class.java))
        waitFor("the location request") { gps.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }
        // Speeds go 0, 5, 10, 15, 20, 25 and then 27.9 m/s, one fix each second from 1 s to 7 s.
        for (second in 0..6) {
            fix(gps, 0.0, minOf(second * 5f, 27.9f), 1_000L + second * 1_000)
            // Each fix must be recorded in points before the next one is sent, so none is dropped
            // or merged.
            waitFor("the fix") { timing.presenter.points.size == second + 1 }
        }
        // The tracker shows the last fix's 27.9 m/s as 100 km/h, once its half-second animations end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(100f, timing.binding!!.timingTracker.displayedSpeed)
        // The timer is stopped on the presenter directly, not by a click.
        timing.presenter.stopTimer()
        waitFor("the results") { view<View>(R.id.missing_id_4).isShown }
        view<View>(R.id.missing_id_4).performClick()
        waitFor("the share screen") { nav.currentDestination?.id == R.id.shareFragment }
        waitFor("the list") { activity.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 8 }
        // Rows are read through their view holders, so the positions asked for must be bound.
        fun time(row: Int) = activity.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tvTime).text
        // Row 0 shows the first bound's 3 s, and row 2 shows the unreached bound as N/A.
        assertEquals("3.00 s" to "N/A", time(0) to time(2))
        // 0-60 km/h (16.7 m/s) matches the fix at 15 m/s, 3 s in; 0-150 km/h was not reached.
        assertEquals(3f, timing.presenter.bounds[0].timeMillis!!, 0.01f)
        // An unreached bound keeps 0 and is marked approximate. The 0-100 km/h bound was reached
        // exactly, at the seventh fix, 6 s after the first.
        assertEquals(0f to true, timing.presenter.bounds[2].let { it.timeMillis to it.isApprox })
        assertEquals(6f to false, timing.presenter.bounds[1].let { it.timeMillis to it.isApprox })

        // Robolectric's media store keeps the image in memory.
        val image = ByteArrayOutputStream()
        // Writes to that content URI land in image. The share intent's stream is expected to end
        // in 1, so this is the URI the app's insert must return.
        shadowOf(activity.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), image)
        view<View>(R.id.share_button).performClick()
        // nextStartedActivity returns the intent that the share click started.
        val send = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND to "image/*", send.action to send.type)
        assertEquals("1", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        assertTrue(image.size() > 0)
    }

    @Test
    fun speedLimitIsSetInItsSheetKeptAndComparedWithTheSpeed() {
        open(R.id.limitFragment, R.navigation.torque_reduction_graph)
        // 60 is the limit shown before any change.
        waitFor("the limit") { view<TextView>(R.id.id_7).text == "60" }
        view<View>(R.id.id_10).performClick()
        waitFor("the readings") { view<View>(R.id.speed_value).isShown }

        view<View>(R.id.id_7).performClick()
        // The sheet is a child of whichever fragment owns id_7, so it is looked up in that
        // fragment's child manager.
        val limit = FragmentManager.findFragment<Fragment>(view(R.id.id_7)).childFragmentManager
        waitFor("the sheet") { limit.fragments.filterIsInstance<LimitBottomSheetDialog>().singleOrNull()?.view != null }
        val limitField = limit.fragments.filterIsInstance<LimitBottomSheetDialog>().single().requireView()
        // Focus, then text, then the Done editor action, which is expected to submit the typed
        // value.
        limitField.findViewById<EditText>(R.id.text_view).apply { requestFocus(); setText("90"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        waitFor("the new limit") { view<TextView>(R.id.id_7).text == "90" }
        assertEquals("160", view<TextView>(R.id.current_value).text.toString())
        // The new limit must also be kept in the stored profile settings' description, not only
        // shown on screen.
        assertEquals("90", runBlocking { koin<SettingsInteractor>().getProfileSettings()?.description })

        // 29.5 m/s is 106 km/h, over the limit.
        val gps = shadowOf(activity.getSystemService(LocationManager::class.java))
        waitFor("the location request") { gps.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }
        // Two fixes 29.5 m and one second apart give 29.5 m/s, about 106.2 km/h, shown as 106.
        fix(gps, 0.0, 29.5f, 1_000)
        fix(gps, 29.5, 29.5f, 2_000)
        waitFor("the speed") { view<TextView>(R.id.speed_value).text == "106" }
        // The speed text is compared with a colour fetched by a literal resource id value, which
        // checks how an over-limit speed is coloured.
        assertEquals(activity.getColor(2131034389), view<TextView>(R.id.speed_value).currentTextColor)

        // A fresh activity and graph must read the limit back from storage rather than from the
        // previous screen.
        open(R.id.limitFragment, R.navigation.torque_reduction_graph)
        waitFor("the kept limit") { view<TextView>(R.id.id_7).text == "90" }

        // Rotated with its sheet shown, the screen keeps the limit; the sheet, recreated without its
        // callback, closes, and the limit opens a new one.
        fun sheets() = FragmentManager.findFragment<Fragment>(view(R.id.id_7)).childFragmentManager.fragments.filterIsInstance<LimitBottomSheetDialog>()
        // sheets() finds the owner of id_7 again on each call, because recreation replaces the
        // fragments.
        view<View>(R.id.id_7).performClick()
        waitFor("the sheet") { sheets().singleOrNull()?.view != null }
        // recreate returns the new activity, and reassigning it makes view() search the recreated
        // one.
        activity = controller.recreate().get()
        waitFor("the restored limit") { view<TextView>(R.id.id_7).text == "90" && sheets().isEmpty() }
        view<View>(R.id.id_7).performClick()
        // The new sheet starts with the kept 90 in its field.
        waitFor("a new sheet") { sheets().singleOrNull()?.view?.findViewById<EditText>(R.id.text_view)?.text.toString() == "90" }
    }

    @Test
    fun faqItemsOpenAndClose() {
        open(R.id.faqFragment, R.navigation.fine_tuning_graph)
        // Waits for more than one question so that row 1 exists to click.
        waitFor("the questions") { (view<RecyclerView>(R.id.rv_faq).adapter?.itemCount ?: 0) > 1 }
        val list = view<RecyclerView>(R.id.rv_faq)
        // Each row's answer is its container view, which is opened and closed by visibility, not
        // by removal.
        fun answer(row: Int) = list.getChildAt(row).findViewById<View>(R.id.container)
        assertEquals(View.GONE, answer(1).visibility)
        list.getChildAt(1).performClick()
        waitFor("the answer") { answer(1).visibility == View.VISIBLE }
        // Opening row 1 leaves row 0 closed.
        assertEquals(View.GONE, answer(0).visibility)
        list.getChildAt(1).performClick()
        waitFor("the closed answer") { answer(1).visibility == View.GONE }
    }

    @Test
    fun alertsConfirmTheFinalAdjustmentAndChangeTheMode() {
        signInWithChip("spp")
        val nav = open(R.id.homeFragment)
        val widget = view<MonteSelectedModeWidget>(R.id.tuning_fragment_18)
        waitFor("the chip") { widget.binding.tvChipSerial.text == "MGT000123" }
        // The fragment that owns the chip widget is the one whose child manager holds the alerts.
        val tuning = FragmentManager.findFragment<Fragment>(widget)

        view<View>(R.id.tuning_fragment_4).performClick()
        confirm(tuning, "FinalAdjustmentAlert")
        // Confirming is expected to raise a stored count to 1 and hide the button that opened the
        // alert.
        waitFor("the step") { runBlocking { koin<SettingsInteractor>().getCount() } == 1 }
        assertEquals(View.GONE, view<View>(R.id.tuning_fragment_4).visibility)

        widget.binding.modeButton.performClick()
        // Advances the main looper's clock by 1.1 s so tasks delayed after the mode click run
        // before the alert is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        confirm(tuning, "ChangeModeAlert")
        // The chip is dropped and pairing starts again with the same vehicle.
        waitFor("the pairing flow") { nav.currentDestination?.id == R.id.alreadyAddedFragment }
        // alreadyAddedFragment is blank here because of the pairing factory in open, so the test
        // checks the destination and its vehicle argument instead of the screen.
        assertEquals("Car", nav.currentBackStackEntry!!.arguments!!.getParcelable<Vehicle>("vehicle")!!.name)
        // A null chip shows the local chip record was removed.
        assertEquals(null, runBlocking { koin<UserSessionRepository>().getChip() })
    }

    @Test
    fun tuningTabShowsThePairedChipAndSyncsItsMode() {
        signInWithChip("spp")
        open(R.id.homeFragment)
        val widget = view<MonteSelectedModeWidget>(R.id.tuning_fragment_18)
        waitFor("the chip") { widget.binding.tvChipSerial.text == "MGT000123" }
        assertEquals("monte GT", widget.binding.tvChipName.text)
        waitFor("the vehicle") { view<TextView>(R.id.tuning_fragment_17).text == "Car" }
        // The backend's mode replaces the stored one.
        waitFor("the synced mode") { runBlocking { koin<UserSessionRepository>().getChip()?.mode } == "spp" }
        // The mode title is compared with a string fetched by a literal resource id value.
        waitFor("the mode") { widget.binding.modeTitle.text == activity.getString(2131820936) }

        // A fine tuning in progress shows its status until the chip reports it done.
        val ble = koin<BleInteractor>()
        // The begin time and in-process flag are set straight on the BLE interactor, and the
        // tuning tab observes them without any chip.
        runBlocking { ble.setFineTuningBeginTime(System.currentTimeMillis()); ble.setIsFineTuningInProcess(true) }
        waitFor("the fine tuning") { view<TextView>(R.id.tuning_fragment_14).text == activity.getString(R.string.not_done) }
        runBlocking { ble.setIsFineTuningInProcess(false) }
        // Clearing the flag is expected to hide the status block.
        waitFor("the fine tuning's end") { !view<View>(R.id.tuning_fragment_3).isShown }

        val tabs = view<BottomNavigationView>(R.id.missing_id)
        // Selecting by id, as a tap would, moves to the readings tab; the tuning widget then stops
        // showing or is removed.
        tabs.selectedItemId = R.id.readings_graph
        waitFor("the speed tab") { activity.findViewById<View>(R.id.tuning_fragment_18)?.isShown != true }
    }
}
