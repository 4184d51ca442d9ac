/*
 * Robolectric test of the BLE link. It grants BLUETOOTH_CONNECT, installs ChipStandIn and opens a
 * connection in a coroutine that keeps running, then polls in real time: first until the
 * interactor stores the chip's serial number, then until the chip's last command has stayed
 * "Reset" for two seconds. Only after that does it set a mode and check what the chip recorded.
 */
package com.peldenia.rschip_ble

import android.Manifest
import android.app.Application
import android.os.Looper
import com.peldenia.rschip_ble.entity.ModeType
import com.peldenia.rschip_ble.model.repository.storage.BlePreferences
import java.time.Duration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.chip.ChipStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BleInteractorTest {

    @Test
    fun connectsStoresSerialNumberAndSetsMode() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val chip = ChipStandIn().install()
        val interactor = BleInteractor(BlePreferences(app))
        // GlobalScope rather than runBlocking, because openConnection keeps the link running while
        // the test polls; the job is cancelled at the end.
        val link = GlobalScope.launch {
            interactor.setBluetoothDevice(chip.device)
            interactor.openConnection(app, {})
        }

        // Each poll blocks on the flow's first value and compares it with the chip's serial
        // number.
        waitFor { runBlocking { interactor.getSerialNumber().first() } == chip.serialNumber }
        // The stored serial number re-emits the address, which may open the link once more.
        waitFor(settle = 2000) { chip.received.lastOrNull() == "Reset" }

        var modeSet = false
        interactor.commandSetMode(ModeType.ECONOMY, "1056", { modeSet = true })
        waitFor { modeSet }
        // ModeType.ECONOMY arrives at the chip as "eco".
        assertEquals("eco", chip.mode)
        assertEquals("1056", chip.modification)
        link.cancel()
    }

    /** Runs the main looper in step with real time, as the link's worker thread sleeps. */
    private fun waitFor(settle: Long = 0, condition: () -> Boolean) {
        val start = System.currentTimeMillis()
        // Loops while settle milliseconds have not passed or the condition is false. The condition
        // must therefore still hold once settle has elapsed: with settle = 2000, "Reset" must be
        // the last command after two seconds.
        while (System.currentTimeMillis() - start < settle || !condition()) {
            check(System.currentTimeMillis() - start < 30_000) { "chip did not answer" }
            // idleFor advances the main looper's clock by 10 ms and runs what falls due, while the
            // sleep lets the worker thread run in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }
}
