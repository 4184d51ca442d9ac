/*
 * Holds the steps the calibration presenter runs. FrameTracker opens the connection,
 * PrepareCalibrationCoroutine listens for calibration events, ApplyCalibrationCoroutine writes the
 * mode, and ApplyFineTuneCoroutine writes the fine tune. PrepareCalibrationCoroutine and
 * ApplyCalibrationCoroutine share one IntRef of progress: the listener raises it as progress
 * arrives, and the writer skips its work once it is above zero. Results come back through
 * CalibrationPostAction or CalibrationRunnable objects carrying a step number, and view calls are
 * posted to the main thread.
 */
package calibration

import android.os.Handler
import android.os.Looper
import com.braleno.monte.presentation.presenter.pairing.calibration.CalibrationPresenter
import com.peldenia.rschip_ble.bluetooth.events.calibrating.EventBluetoothCalibratingCompleted
import com.peldenia.rschip_ble.bluetooth.events.calibrating.EventBluetoothCalibratingInterrupted
import com.peldenia.rschip_ble.bluetooth.events.calibrating.EventBluetoothCalibratingProgress
import com.peldenia.rschip_ble.entity.FineTune
import com.peldenia.rschip_ble.entity.ModeType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens the chip's connection for calibration: on success the calibration sequence starts (step 2),
 * on failure the connection is dropped and a new start is asked for (step 3).
 */
class FrameTracker(private val presenter: CalibrationPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both outcomes are passed as callbacks, each with its own step number.
        presenter.bleInteractor.openConnection(
            presenter.appContext,
            CalibrationPostAction(presenter, 2),
            CalibrationPostAction(presenter, 3)
        )
    }
}

/**
 * Listens to the chip's calibration messages: each "Cal NN%" is kept in [progress] and shown; a
 * completed calibration posts step 4, an interrupted one step 5.
 */
class PrepareCalibrationCoroutine(
    private val presenter: CalibrationPresenter,
    private val progress: Ref.IntRef,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Resetting first stops a value left from an earlier run from making
        // ApplyCalibrationCoroutine skip the mode write.
        progress.element = 0
        presenter.bleInteractor.listenConnection { event ->
            val main = Handler(Looper.getMainLooper())
            // Events of any other type are ignored.
            when (event) {
                is EventBluetoothCalibratingProgress -> {
                    progress.element = event.progress
                    main.post { presenter.viewState.showProgress(event.progress) }
                }
                is EventBluetoothCalibratingCompleted -> main.post(CalibrationRunnable(presenter, 4))
                is EventBluetoothCalibratingInterrupted -> main.post(CalibrationRunnable(presenter, 5))
            }
        }
    }
}

/**
 * Writes the chosen mode to the chip (with the vehicle's modification), which starts its
 * calibration unless it already reports progress; a refused mode ends in the error step.
 */
class ApplyCalibrationCoroutine(
    private val presenter: CalibrationPresenter,
    private val progress: Ref.IntRef,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Progress above zero means the chip is already calibrating, so the mode is not written
        // again.
        if (progress.element > 0) return
        // Nothing is written when there is no state, no selected mode, or no ModeType for its
        // value.
        val mode = ModeType.from(presenter.calibrationState?.selectModeType?.value) ?: return
        val modification = presenter.calibrationRepository.vehicleRepository.getVehicle()?.modification?.id
        // A vehicle without a modification id sends null. The first callback does nothing.
        presenter.bleInteractor.commandSetMode(mode, modification?.toString(), {}, CalibrationPostAction(presenter, 4))
    }
}

/**
 * The demo chip has nothing to calibrate over Bluetooth: the calibration view is shown finished.
 */
class ResumeCalibrationCoroutine(private val presenter: CalibrationPresenter) {
    suspend operator fun invoke() {
        // Runs on Dispatchers.Main so the view work happens on the main thread, and suspends until
        // it returns.
        withContext(Dispatchers.Main) { ShowCalibrationViewCoroutine(presenter, null).invoke(this, null) }
    }
}

/**
 * Writes the fine tune of a RACE2 or ECONOMY2 mode to the chip; either way the link is dropped
 * afterwards (steps 0 and 1).
 */
class ApplyFineTuneCoroutine(private val presenter: CalibrationPresenter, private val fineTune: FineTune) {
    operator fun invoke() {
        presenter.bleInteractor.setFineTune(fineTune, CalibrationPostAction(presenter, 0), CalibrationPostAction(presenter, 1))
    }
}
