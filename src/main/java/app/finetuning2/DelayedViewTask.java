/*
 * Runs one presenter action chosen by taskId; InitStateLambda posts it to the main looper so the
 * view is touched on the main thread. Tasks 0 and 1 report success or failure to the view and then
 * disconnect BLE. Tasks 2 and 3 both refresh the presenter. Task 4 launches
 * ListenCalibrationCoroutine on Dispatchers.getMain(). Any other id reports a connection error.
 */
package app.finetuning2;

import android.util.Log;

import app.view.calibration.CalibrationView;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter;
import kotlin.jvm.internal.Ref;

public final class DelayedViewTask implements Runnable {
    public final int taskId;
    public final FineTuningPresenter presenter;

    public DelayedViewTask(FineTuningPresenter presenter, int taskId) {
        this.taskId = taskId;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // taskId selects which action runs on the main thread
        switch (taskId) {
            case 0:
                presenter.getViewState().onFineTuneSuccess();
                presenter.getBleInteractor().disconnectBle();
                return;
            case 1:
                presenter.getViewState().onFineTuneFailed();
                presenter.getBleInteractor().disconnectBle();
                return;
            case 2:
                presenter.refresh();
                return;
            case 3:
                presenter.refresh();
                return;
            case 4:
                Log.e("updateConnect", "success");
                Log.e("startListenerCal", "run");
                // The ObjectRef starts with a null element and becomes the coroutine's
                // calibrationState.
                Ref.ObjectRef ref = new Ref.ObjectRef();
                // The calibration is followed on the main thread, where the view is.
                BuildersKt.launch(presenter.getScope(), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ListenCalibrationCoroutine(null, presenter, ref));
                return;
            // Reached for taskId 5, which InitStateLambda posts after disconnecting, and for any
            // id outside 0 to 4. The cast throws ClassCastException if the view state is not a
            // CalibrationView.
            default:
                ((CalibrationView) presenter.getViewState()).onConnectError();
                return;
        }
    }
}
