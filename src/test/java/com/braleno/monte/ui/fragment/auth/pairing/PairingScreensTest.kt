/*
 * Walks the pairing flow through its screens under Robolectric, against BackendStandIn and
 * ChipStandIn. signIn starts the backend, clears the startup and BleConnection singletons, starts
 * the app and logs in. It also sets up what the screens check: permissions, a GPS provider, a
 * camera and an enabled Bluetooth adapter. A test either opens one main_graph destination in a
 * plain activity or starts MainActivity as the launcher does. The helpers then read the current
 * screen through the host's primary navigation fragment while waitFor pumps the looper. stop
 * destroys every Moxy presenter and empties the store before stopping Koin and the backend.
 */
package com.braleno.monte.ui.fragment.auth.pairing

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.*
import android.widget.*
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.descendants
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.*
import androidx.viewpager2.widget.ViewPager2
import app.coroutines.SessionManager
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup
import com.braleno.monte.R
import com.braleno.monte.ui.activity.main.MainActivity
import com.braleno.monte.entity.db.profile.*
import com.braleno.monte.entity.ui.pairing.mode.SelectModeType
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode
import com.braleno.monte.ui.fragment.auth.pairing.search.SearchingDevicesFragment
import com.google.android.material.appbar.MaterialToolbar
import com.peldenia.rschip_ble.BleInteractor
import com.peldenia.rschip_ble.bluetooth.BleConnection
import com.peldenia.rschip_ble.model.repository.storage.BlePreferences
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.vehicle.CreateVehicleBody
import com.peldenia.rschip_network.model.repository.auth.AuthRepository
import com.peldenia.rschip_network.model.repository.vehicle.VehicleNetworkRepository
import coroutines.steps.*
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import moxy.*
import stubs.backend.BackendStandIn
import stubs.chip.ChipStandIn

/** The pairing jobs through their screens (main_graph in a plain activity), against the backend and chip stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PairingScreensTest {
    private val backend = BackendStandIn()
    /**
     * The name under which the search lists its demo chip; chipLabel lookups and the demoChip
     * argument are matched against it.
     */
    private val DEMO = "Monte GT Demo"
    private val email = "driver@mail.example"
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: AppCompatActivity
    private lateinit var host: NavHostFragment
    private lateinit var nav: NavController

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @Before
    fun signIn() {
        backend.start()
        // A fresh process: no app initializer and no chip link left from an earlier test.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        BleConnection::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.braleno.monte.androidx-startup")
        login()
        // Granting exactly SearchingDevicesFragment.requiredPermissions keeps this list in step
        // with what the screen asks for, so the search doesn't stop at a permission request.
        shadowOf(app).grantPermissions(*SearchingDevicesFragment.requiredPermissions)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    @After
    fun stop() {
        // The screens' presenters end, as with the process, so that their jobs don't reach the next test's chip.
        val store = PresenterStore::class.java.getDeclaredField("presenters").apply { isAccessible = true }
        (store.get(MvpFacade.getInstance().presenterStore) as Map<*, *>).values.forEach { (it as MvpPresenter<*>).onDestroy() }
        MvpFacade.getInstance().presenterStore = PresenterStore()
        GlobalContext.stopKoin()
        backend.stop()
    }

    /**
     * Sends a code and logs in with it. vehicle() calls it again after creating a vehicle, before
     * getVehicle reads the session.
     */
    private fun login() = runBlocking {
        koin<AuthRepository>().sendOtp(email)
        koin<SessionManager>().login(email, backend.codeFor(email)!!)
    }

    private fun vehicle(): Vehicle {
        runBlocking { koin<VehicleNetworkRepository>().createVehicle(CreateVehicleBody("Car", null, 101, "petrol", null, null, null)) }
        // !! fails the test when the session holds no vehicle after the second login.
        return login().let { runBlocking { koin<UserSessionRepository>().getVehicle()!! } }
    }

    /**
     * No fragment factory is set, so every destination, pairing screens included, runs for real.
     * host and nav are kept for the view helpers and waits.
     */
    private fun open(start: Int, args: Bundle? = null) {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity = controller.get().apply { setTheme(R.style.Theme_Monte) }
        controller.setup()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment })
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, host).commitNow()
        nav = host.navController
        nav.setGraph(nav.navInflater.inflate(R.navigation.main_graph).apply { setStartDestination(start) }, args)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the app as a tap on its icon does (the launcher activity and its own navigation host). */
    private fun launch() {
        // The MAIN/LAUNCHER intent starts MainActivity as a tap on its icon does. host and nav are
        // then taken from its own layout, replacing any set by open.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        nav = host.navController
    }

    /** Runs the main looper [step] at a time while real time passes, as the jobs run on other threads too. */
    private fun waitFor(what: String, seconds: Int = 15, step: Duration = Duration.ofMillis(20), condition: () -> Boolean) {
        // Timeouts name the current destination. Each pass moves the looper clock by step while 20
        // ms of real time pass, so with a 5 s step a 60 s wait covers many minutes of the screens'
        // timers.
        val until = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what at ${nav.currentDestination?.displayName}" }
            shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(20)
        }
    }

    /**
     * Idling first finishes pending fragment transactions. The primary navigation fragment is the
     * one NavHostFragment shows for the current destination.
     */
    private fun screen() = idle().let { host.childFragmentManager.primaryNavigationFragment!! }
    private fun <T : View> view(id: Int): T = screen().requireView().findViewById<T>(id)!!
    private fun click(id: Int) = view<View>(id).performClick()
    private fun at(id: Int) = nav.currentDestination?.id == id
    /**
     * The timeout message uses the destination id's resource entry name.
     */
    private fun reach(id: Int, seconds: Int = 15) = waitFor(app.resources.getResourceEntryName(id), seconds) { at(id) }
    private fun arg(key: String) = nav.currentBackStackEntry!!.arguments!!.get(key)
    /**
     * Searches every TextView under id_11 for the exact name and returns null while no such chip
     * is listed.
     */
    private fun chipLabel(name: String) = view<ViewGroup>(R.id.id_11).descendants.filterIsInstance<TextView>().find { it.text == name }
    private fun status() = view<TextView>(R.id.tvStatus).text
    /**
     * Runs the toolbar item's action as a tap would, without needing the menu to be drawn.
     */
    private fun menu(id: Int) = view<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)

    /** Signs out, starts the app from the launcher and signs in with the mailed code, up to "This vehicle is already added". */
    private fun signInFromTheStart() {
        // Signing out first makes the launched app begin at the start screen.
        runBlocking { koin<SessionManager>().logout() }
        launch()
        reach(R.id.startScreenFragment)
        click(2131296384)
        reach(R.id.emailAuthFragment)
        view<TextView>(R.id.et_email).text = email
        click(R.id.id_3)
        reach(R.id.otpFragment)
        val code = backend.codeFor(email)!!
        view<ViewGroup>(R.id.pin_view).descendants.filterIsInstance<EditText>().forEachIndexed { i, box -> box.setText(code.substring(i, i + 1)) }
        click(R.id.id_3)
        // A correct code for a user who already has a vehicle ends on alreadyAddedFragment, which
        // reach requires.
        reach(R.id.alreadyAddedFragment)
    }

    @Test
    @Config(qualifiers = "w400dp-h1000dp")
    fun fromTheStartAUserSignsInPairsTheChipPicksAModeAndCalibrates() {
        val chip = ChipStandIn().install()
        vehicle()
        signInFromTheStart()
        click(R.id.btnChoose)
        reach(R.id.connectToVehicleFragment)
        click(R.id.id_3)
        reach(R.id.turnOnBluetoothFragment)
        click(R.id.id_3)
        reach(R.id.searchingDevicesFragment)
        // Bluetooth was on already: the search scans at once and the chip's advertisement comes in.
        waitFor("the chip") { chipLabel(chip.name)?.isShown == true }
        chipLabel(chip.name)!!.performClick()
        // Pairing over Bluetooth runs before the mode screen appears, hence the 40 s limit.
        reach(R.id.selectYourModeFragment, 40)
        click(R.id.cl_race)
        click(R.id.cl_continue)
        reach(R.id.calibrationFragment)
        // The chip stored in the session under chip.name must carry the chip's serial number.
        assertEquals(chip.serialNumber, runBlocking { koin<UserSessionRepository>().chipRepository.findChip(chip.name) }?.serialNumber)
        waitFor("the mode on the chip") { chip.mode != "stc" }
        // Progress, then completion, from the chip bring the status to done.
        chip.calibrationProgress(42)
        chip.calibrationCompleted()
        waitFor("done") { status() == app.getString(R.string.done) }
    }

    @Test
    fun alreadyAddedVehicleIsChosenOrChanged() {
        val vehicle = vehicle()
        // The vehicle argument is all this screen needs; tvName shows its modification name.
        open(R.id.alreadyAddedFragment, bundleOf("vehicle" to vehicle))
        assertEquals(vehicle.modification?.name, view<TextView>(R.id.tvName).text.toString())
        click(R.id.btnChoose)
        reach(R.id.connectToVehicleFragment)
        // Popping back to this screen lets btnChange be tried in the same run.
        nav.popBackStack()
        click(R.id.btnChange)
        reach(R.id.selectVehicleFragment)
        // arg reads the current back stack entry's arguments, so this checks that vehicle
        // selection was opened in PAIR_CHIP mode.
        assertEquals(SelectionMode.PAIR_CHIP, arg("mode"))
    }

    @Test
    fun theAlreadyAddedVehicleDeletedIsGoneAtTheNextStart() {
        vehicle()
        signInFromTheStart()
        menu(R.id.delete)
        reach(R.id.selectVehicleFragment)
        // The wait needs both the session's vehicle and the backend profile's vehicles to be gone
        // before the app is launched again.
        waitFor("the deletion, in the app and on the backend") {
            runBlocking { koin<UserSessionRepository>().getVehicle() == null && (koin<ProfileRepository>().profileInteractor.getProfile() as Result.Success).data.vehicles.isNullOrEmpty() }
        }
        launch()
        // Launched with the same session but no vehicle, the app goes straight to vehicle
        // selection.
        reach(R.id.selectVehicleFragment)
    }

    @Test
    fun bluetoothIsTurnedOnAndTheSearchFindsTheChipAndTimesOutOnIt() {
        val chip = ChipStandIn().install()
        // Bluetooth starts off, so the turn-on screen must switch the adapter on itself.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        open(R.id.connectToVehicleFragment)
        click(R.id.id_3)
        reach(R.id.turnOnBluetoothFragment)
        click(R.id.id_3)
        reach(R.id.searchingDevicesFragment)
        waitFor("bluetooth on") { BluetoothAdapter.getDefaultAdapter().isEnabled }
        // The search screen learns of the change through ACTION_STATE_CHANGED, sent here by hand
        // once the adapter is on.
        activity.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED))
        waitFor("the chip") { chipLabel(chip.name) != null }
        // Once the search times out with the chip listed, it goes to pairing with that chip's
        // device; 45 s of real time allows for this.
        reach(R.id.pairingChipFragment, 45)
        assertEquals(chip.device, arg("bluetoothDevice"))
    }

    @Test
    fun theSearchOffersTheDemoChipAndTimesOutOnIt() {
        open(R.id.searchingDevicesFragment)
        waitFor("the demo") { chipLabel(DEMO) != null }
        // With no real chip around, the timeout leads to chip selection, with the demo chip as the
        // demoChip argument.
        waitFor("the timeout", 45) { !at(R.id.searchingDevicesFragment) }
        assertEquals(R.id.selectChipFragment, nav.currentDestination?.id)
        assertEquals(DEMO, (arg("demoChip") as Chip).name)
    }

    @Test
    fun aChipIsPickedFromTheList() {
        val chip = ChipStandIn().install()
        open(R.id.selectChipFragment, bundleOf("devicesList" to arrayOf(chip.device)))
        // Measuring and laying out by hand makes the RecyclerView bind its rows, which
        // getChildAt(0) needs.
        val list = view<RecyclerView>(R.id.select_chip_rv).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        reach(R.id.pairingChipFragment)
        assertEquals(chip.device, arg("bluetoothDevice"))
    }

    @Test
    fun pairingLinksTheChipToTheVehicleAndLeavesForTheMode() {
        val chip = ChipStandIn().install()
        val vehicle = vehicle()
        open(R.id.pairingChipFragment, bundleOf("bluetoothDevice" to chip.device))
        reach(R.id.selectYourModeFragment)
        assertEquals(chip.name, arg("chipName"))
        // A successful disconnect on the backend shows that pairing linked this chip to this
        // vehicle.
        assertTrue(runBlocking { koin<VehicleNetworkRepository>().disconnectVehicleWithChip(vehicle.id.toString()) } is Result.Success)
    }

    @Test
    fun aChipNotAnsweringEndsInTheFailureAndTheTutorialSheetTriesAgain() {
        val chip = ChipStandIn().install()
        // An empty interceptor takes every GATT connection attempt, so the chip never answers.
        shadowOf(chip.device).setGattConnectionInterceptor { }
        open(R.id.pairingChipFragment, bundleOf("bluetoothDevice" to chip.device))
        // With 5 s looper steps, the screen's connection timeouts run out within a few real
        // seconds, and 60 s is the real-time limit.
        waitFor("the failure", 60, Duration.ofSeconds(5)) { view<View>(R.id.tvTryAgain).visibility == View.VISIBLE }
        // The failure also shows BottomSheetTutorial in the screen's child fragment manager. Its
        // btnGotIt starts a new attempt, which hides tvTryAgain.
        val sheet = screen().childFragmentManager.findFragmentByTag("BottomSheetTutorial") as DialogFragment
        sheet.requireDialog().findViewById<View>(R.id.btnGotIt).performClick()
        waitFor("a new attempt") { view<View>(R.id.tvTryAgain).visibility == View.GONE }
        assertTrue(at(R.id.pairingChipFragment))
    }

    @Test
    fun theDemoChipRunsThroughPairingModeAndCalibration() {
        vehicle()
        open(R.id.searchingDevicesFragment)
        waitFor("the demo") { chipLabel(DEMO) != null }
        chipLabel(DEMO)!!.performClick()
        reach(R.id.selectYourModeFragment, 40)
        // The demo chip carries isDemoChip to the mode screen, and its calibration reaches done
        // with no ChipStandIn installed.
        assertEquals(true, arg("isDemoChip"))
        click(R.id.cl_mix)
        click(R.id.cl_continue)
        reach(R.id.calibrationFragment)
        waitFor("done") { status() == app.getString(R.string.done) }
    }

    @Test
    fun aChosenModeCreatesTheChipAndCalibrationRunsToItsEnd() {
        val chip = ChipStandIn().install()
        // These two values are set directly, so the mode screen can start from the chip's name
        // alone.
        runBlocking { koin<BlePreferences>().setSerialNumber(chip.serialNumber); koin<BleInteractor>().setBluetoothDevice(chip.device) }
        open(R.id.selectYourModeFragment, bundleOf("chipName" to chip.name))
        click(R.id.cl_race2)
        click(R.id.cl_continue)
        reach(R.id.calibrationFragment)
        assertEquals(SelectModeType.RACE2, arg("selectModeType"))
        val stored = runBlocking { koin<UserSessionRepository>().chipRepository.findChip(chip.name) }
        val onBackend = runBlocking { (koin<ProfileRepository>().profileInteractor.getProfile() as Result.Success).data.chips!!.single() }
        // RACE2 is stored as "sppp" both in the session and on the backend, and the chip is later
        // switched to the same value.
        assertEquals(listOf(chip.serialNumber, "sppp"), listOf(stored?.serialNumber, stored?.mode))
        assertEquals(listOf(chip.serialNumber, "sppp"), listOf(onBackend.serialNumber, onBackend.mode))
        waitFor("the mode on the chip") { chip.mode == "sppp" }
        chip.calibrationProgress(42)
        // clWaitCalibration hides once the first progress report arrives.
        waitFor("progress") { view<View>(R.id.clWaitCalibration).visibility == View.GONE }
        chip.calibrationCompleted()
        waitFor("done") { status() == app.getString(R.string.done) }
        // After done, the app writes a fine tune to the chip, and button then leads to the power
        // calculator.
        waitFor("the fine tune") { chip.fineTune.isNotEmpty() }
        click(R.id.button)
        reach(R.id.powerCalculatorFragment)
    }

    @Test
    fun anInterruptedCalibrationIsNotDone() {
        val chip = ChipStandIn().install()
        runBlocking { koin<BleInteractor>().setBluetoothDevice(chip.device) }
        open(R.id.calibrationFragment, bundleOf("selectModeType" to SelectModeType.RACE))
        // GetFWMode among the received commands shows the link is up. The status must not read
        // not_done before the interruption.
        waitFor("the link") { "GetFWMode" in chip.received }
        assertNotEquals(app.getString(R.string.not_done), status())
        // The interruption is repeated on every 500 ms pass until the status reads not_done, so
        // the timing of the first one doesn't matter.
        waitFor("not done", step = Duration.ofMillis(500)) {
            chip.calibrationInterrupted()
            status() == app.getString(R.string.not_done)
        }
    }

    @Test
    fun installationGuideTurnsItsPages() {
        open(R.id.installationGuideFragment)
        val pager = view<ViewPager2>(R.id.pager)
        // Each action of the first toolbar item turns one page, so itemCount - 1 of them reach the
        // last page.
        repeat(pager.adapter!!.itemCount - 1) { menu(view<MaterialToolbar>(R.id.toolbar).menu.getItem(0).itemId) }
        assertEquals(pager.adapter!!.itemCount - 1, pager.currentItem)
    }
}
