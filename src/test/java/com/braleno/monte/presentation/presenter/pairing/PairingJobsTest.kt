package com.braleno.monte.presentation.presenter.pairing

import android.Manifest
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import app.coroutines.SessionManager
import calibration.CalibrationFragmentArgs
import calibrationview.CalibrationView
import com.braleno.monte.entity.ui.pairing.mode.SelectModeType
import com.braleno.monte.presentation.presenter.pairing.calibration.CalibrationPresenter
import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter
import com.braleno.monte.presentation.presenter.pairing.mode.SelectYourModePresenter
import com.peldenia.rschip_ble.BleInteractor
import com.peldenia.rschip_ble.model.repository.storage.BlePreferences
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.chip.ChipBody
import com.peldenia.rschip_network.entity.network.body.vehicle.CreateVehicleBody
import com.peldenia.rschip_network.model.interactors.chip.ChipInteractor
import com.peldenia.rschip_network.model.repository.auth.AuthRepository
import com.peldenia.rschip_network.model.repository.vehicle.VehicleNetworkRepository
import coroutines.steps.ProfileRepository
import coroutines.steps.UserSessionRepository
import java.time.Duration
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pairing.connecting.PairingChipFragmentArgs
import stubs.backend.BackendStandIn
import stubs.chip.ChipStandIn
import ui.pairing.mode.SelectYourModeFragmentArgs
import view.PairingChipView
import views.SelectYourModeView

/** The pairing jobs through their presenters, against the backend and chip stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PairingJobsTest {
    private val backend = BackendStandIn()
    private val app = RuntimeEnvironment.getApplication()
    private val calls = ArrayList<String>()

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private fun <T> Result<T>.data(): T = (this as? Result.Success)?.data ?: throw AssertionError("not a success: $this")

    @Before
    fun signIn() = runBlocking {
        backend.start()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.braleno.monte.androidx-startup")
        koin<AuthRepository>().sendOtp("driver@mail.example").data()
        koin<SessionManager>().login("driver@mail.example", backend.codeFor("driver@mail.example")!!).data()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
    }

    @After
    fun stop() {
        GlobalContext.stopKoin()
        backend.stop()
    }

    @Test
    fun choosingAModeCreatesTheChipAndLeavesForCalibration() {
        runBlocking { koin<BlePreferences>().setSerialNumber("MGT000123") }
        val presenter = SelectYourModePresenter(koin(), koin(), koin(), koin(), koin(), SelectYourModeFragmentArgs("monte GT", false))
        presenter.attachView(object : SelectYourModeView {
            override fun returnSelectedMode(selectedMode: SelectModeType?, isReadOnlyAppearance: Boolean) { calls += "calibration $selectedMode $isReadOnlyAppearance" }
            override fun showErrorDialog(titleId: Int?, messageId: Int?) { calls += "error" }
            override fun showInfo() {}
        })
        presenter.selectedMode = SelectModeType.RACE
        presenter.onContinueClicked()

        waitFor { calls.isNotEmpty() }
        assertEquals(listOf("calibration RACE false"), calls)
        val chip = runBlocking { koin<UserSessionRepository>().chipRepository.findChip("monte GT") }
        assertEquals("MGT000123" to "spp", chip?.serialNumber to chip?.mode)
        val onBackend = runBlocking { koin<ProfileRepository>().profileInteractor.getProfile().data().chips!!.single() }
        assertEquals("MGT000123" to "spp", onBackend.serialNumber to onBackend.mode)
    }

    @Test
    fun pairingLinksTheChipToTheVehicle() {
        val chip = ChipStandIn().install()
        val vehicle = runBlocking {
            koin<ChipInteractor>().createChip(ChipBody(chip.serialNumber, "monte GT", modification = 0)).data()
            koin<UserSessionRepository>().create(CreateVehicleBody("Car", null, null, null, null, null, null)).data()
        }
        val presenter = PairingChipPresenter(PairingChipFragmentArgs(chip.device, null), koin(), koin(), app)
        presenter.attachView(object : PairingChipView {
            override fun showPairingChip(chipName: String) { calls += "pairing $chipName" }
            override fun showChipConnecting(chipName: String, isDemo: Boolean) { calls += "connected $chipName $isDemo" }
            override fun retryConnect() { calls += "retry" }
            override fun showErrorDialog(titleRes: Int?, messageRes: Int?) { calls += "error" }
            override fun showChipPaired() {}
        })

        waitFor { calls.size > 1 }
        assertEquals(listOf("pairing monte GT", "connected monte GT false"), calls)
        val linked = runBlocking { koin<VehicleNetworkRepository>().disconnectVehicleWithChip(vehicle.id.toString()) }
        assertTrue(linked is Result.Success)
    }

    @Test
    fun calibrationFollowsTheChipAndWritesTheFineTune() {
        val chip = ChipStandIn().install()
        runBlocking { koin<BleInteractor>().setBluetoothDevice(chip.device) }
        val presenter = CalibrationPresenter(koin(), koin(), app, CalibrationFragmentArgs(SelectModeType.RACE2, false))
        presenter.attachView(object : CalibrationView {
            override fun showProgress(progress: Int) { calls += "progress $progress" }
            override fun onCalibrateRequested() { calls += "retry" }
            override fun onCalibrationComplete() { calls += "complete" }
            override fun onCalibrationTimeout() { calls += "error" }
            override fun onTutorialDismissed() {}
            override fun onCalibrationFinished() {}
            override fun navigateBack() {}
        })

        waitFor { chip.mode == "sppp" }
        chip.calibrationProgress(42)
        waitFor { calls.isNotEmpty() }
        chip.calibrationCompleted()
        waitFor { "complete" in calls && chip.fineTune.isNotEmpty() }
        assertEquals(listOf("progress 42", "complete"), calls)
    }

    /** Runs the main looper in step with real time, as the presenters' jobs and the chip's link run on other threads. */
    private fun waitFor(condition: () -> Boolean) {
        val start = System.currentTimeMillis()
        while (!condition()) {
            check(System.currentTimeMillis() - start < 30_000) { "timed out; calls: $calls" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }
}
