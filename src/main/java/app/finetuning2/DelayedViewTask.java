package app.finetuning2;

import android.util.Log;

import app.view.calibration.CalibrationView;
import C7.B_2;
import H7.e_2;
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter;
import k6.p_2;

/**
 * Posted to the main looper; each taskId selects one view or connection action.
 */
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
            // Success and failure both disconnect BLE after updating the view, so the link is
            // dropped however fine-tuning ends.
            case 0:
                presenter.getViewState().onFineTuneSuccess();
                presenter.bleManager.disconnectBle();
                return;
            case 1:
                presenter.getViewState().onFineTuneFailed();
                presenter.bleManager.disconnectBle();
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
                // Both coroutines receive this same p_2 instance.
                p_2 ref = new p_2();
                CalibrationStatusCoroutine task = new CalibrationStatusCoroutine(null, presenter, ref);
                e_2 scope = presenter.scope;
                B_2.k(scope, null, task, 3);
                B_2.k(scope, null, new ListenCalibrationCoroutine(null, presenter, ref), 3);
                return;
            // Any other taskId, including 5 from InitStateLambda, casts the view to
            // CalibrationView; a view of another type throws ClassCastException.
            default:
                ((CalibrationView) presenter.getViewState()).onConnectError();
                return;
        }
    }
}
