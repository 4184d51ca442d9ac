package com.braleno.monte.ui.fragment.auth.pairing

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.location.LocationManager
import com.braleno.monte.ui.fragment.auth.pairing.search.SearchingDevicesFragment
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import androidx.viewpager2.widget.ViewPager2
import com.braleno.monte.entity.db.profile.Vehicle
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode
import com.google.android.material.appbar.MaterialToolbar
import com.peldenia.rschip_ble.BleInteractor
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.vehicle.CreateVehicleBody
import com.peldenia.rschip_network.model.repository.vehicle.VehicleNetworkRepository
import coroutines.steps.UserSessionRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import app.coroutines.SessionManager
import com.braleno.monte.R
import com.peldenia.rschip_network.model.repository.auth.AuthRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.chip.ChipStandIn
import java.time.Duration

/** The pairing screens' jobs, in a plain activity hosting the main graph, against the backend and chip stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PairingScreensTest {
    private val backend = BackendStandIn()
    private val email = "driver@mail.example"
    private lateinit var activity: AppCompatActivity
    private lateinit var nav: NavController
    private lateinit var host: NavHostFragment

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @Before
    fun signIn() {
        ShadowLog.stream = System.out
        backend.start()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.braleno.monte.androidx-startup")
        runBlocking {
            koin<AuthRepository>().sendOtp(email)
            koin<SessionManager>().login(email, backend.codeFor(email)!!)
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            *SearchingDevicesFragment.requiredPermissions)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun stop() {
        GlobalContext.stopKoin()
        backend.stop()
    }

    private fun open(start: Int, args: Bundle? = null) {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity = controller.get().apply { setTheme(R.style.Theme_Monte) }
        controller.setup()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment })
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.main_graph).apply { setStartDestination(start) }
        host.navController.setGraph(graph, args)
        idle()
        nav = host.navController
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what at ${nav.currentDestination?.label ?: nav.currentDestination?.id}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun click(id: Int) = view<View>(id).performClick()

    private fun screen(): View = idle().let { host }.childFragmentManager.primaryNavigationFragment!!.requireView()
    private fun <T : View> view(id: Int): T = screen().findViewById<T>(id)!!
    private fun at(id: Int) = nav.currentDestination?.id == id
    private fun vehicle(): Vehicle = runBlocking {
        koin<VehicleNetworkRepository>().createVehicle(CreateVehicleBody("Car", null, 101, "petrol", null, null, null))
        koin<AuthRepository>().sendOtp(email)
        koin<SessionManager>().login(email, backend.codeFor(email)!!)
        koin<UserSessionRepository>().getVehicle()!!
    }
    private fun chipLabel(name: String) = screen().findViewById<ViewGroup>(R.id.id_11)?.descendants?.filterIsInstance<TextView>()?.find { it.text == name }

    @Test
    fun alreadyAddedVehicleIsChosenChangedOrDeleted() {
        camera()
        val vehicle = vehicle()
        open(R.id.alreadyAddedFragment, Bundle().apply { putParcelable("vehicle", vehicle) })
        assertEquals(vehicle.modification?.name, view<TextView>(R.id.tvName).text.toString())
        click(R.id.btnChoose)
        waitFor("connect to vehicle") { at(R.id.connectToVehicleFragment) }
        nav.popBackStack(); idle()
        click(R.id.btnChange)
        waitFor("vehicle selection") { at(R.id.selectVehicleFragment) }
        assertEquals(SelectionMode.PAIR_CHIP, nav.currentBackStackEntry!!.arguments!!.getSerializable("mode"))
        nav.popBackStack(); idle()
        view<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.delete, 0)
        waitFor("vehicle selection") { at(R.id.selectVehicleFragment) }
        assertEquals(SelectionMode.PAIR_CHIP, nav.currentBackStackEntry!!.arguments!!.getSerializable("mode"))
        waitFor("the deletion") { runBlocking { koin<VehicleNetworkRepository>().disconnectVehicleWithChip(vehicle.id.toString()) } !is Result.Success }
    }

    @Test
    fun turningBluetoothOnTheSearchFindsTheChip() {
        camera()
        val chip = ChipStandIn().install()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        open(R.id.connectToVehicleFragment)
        click(R.id.id_3)
        waitFor("turn on bluetooth") { at(R.id.turnOnBluetoothFragment) }
        click(R.id.id_3)
        waitFor("search") { at(R.id.searchingDevicesFragment) }
        waitFor("bluetooth on") { BluetoothAdapter.getDefaultAdapter().isEnabled }
        activity.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED))
        waitFor("the chip") { chipLabel(chip.name) != null }
        chipLabel(chip.name)!!.performClick()
        waitFor("pairing") { at(R.id.pairingChipFragment) }
        assertEquals(chip.device, nav.currentBackStackEntry!!.arguments!!.getParcelable<BluetoothDevice>("bluetoothDevice"))
    }

    @Test
    fun pairingLinksTheChipAndLeavesForTheMode() {
        val chip = ChipStandIn().install()
        val vehicle = vehicle()
        open(R.id.pairingChipFragment, Bundle().apply { putParcelable("bluetoothDevice", chip.device) })
        waitFor("mode") { at(R.id.selectYourModeFragment) }
        assertEquals(chip.name, nav.currentBackStackEntry!!.arguments!!.getString("chipName"))
        assertTrue(runBlocking { koin<VehicleNetworkRepository>().disconnectVehicleWithChip(vehicle.id.toString()) } is Result.Success)
    }

    @Test
    fun choosingAModeCreatesTheChipAndCalibrationRunsToItsEnd() {
        val chip = ChipStandIn().install()
        vehicle()
        runBlocking { koin<BleInteractor>().setBluetoothDevice(chip.device) }
        open(R.id.pairingChipFragment, Bundle().apply { putParcelable("bluetoothDevice", chip.device) })
        waitFor("mode") { at(R.id.selectYourModeFragment) }
        click(R.id.cl_race2)
        click(R.id.cl_continue)
        waitFor("calibration") { at(R.id.calibrationFragment) }
        val stored = runBlocking { koin<UserSessionRepository>().chipRepository.findChip(chip.name) }
        assertEquals(chip.serialNumber, stored?.serialNumber)
        waitFor("the mode on the chip") { chip.mode == "sppp" }
        chip.calibrationProgress(42)
        waitFor("progress") { view<View>(R.id.clWaitCalibration).visibility == View.GONE }
        chip.calibrationCompleted()
        waitFor("fine tune") { chip.fineTune.isNotEmpty() }
        waitFor("done") { view<TextView>(R.id.tvStatus).text == activity.getString(R.string.done) }
        click(R.id.button)
        waitFor("power calculator") { at(R.id.powerCalculatorFragment) }
    }

    @Test
    fun installationGuideTurnsItsPages() {
        open(R.id.installationGuideFragment)
        val pager = view<ViewPager2>(R.id.pager)
        val pages = pager.adapter!!.itemCount
        repeat(pages - 1) { view<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(view<MaterialToolbar>(R.id.toolbar).menu.getItem(0).itemId, 0); idle() }
        assertEquals(pages - 1, pager.currentItem)
    }

    private fun camera() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java))
        .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
}
