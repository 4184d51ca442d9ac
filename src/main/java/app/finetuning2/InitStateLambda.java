package app.finetuning2;

import android.os.Handler;
import android.os.Looper;

import app.functional.a_2;
import C7.B_2;
import com.braleno.monte.entity.db.profile.Chip;
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter;
import k6.j_2;
import X5.n_2;

/**
 * Chooses a follow-up by taskId and posts the view work to the main looper through
 * DelayedViewTask.
 */
public final class InitStateLambda extends j_2 implements a_2 {
    public final int taskId;
    public final FineTuningPresenter presenter;

    public InitStateLambda(FineTuningPresenter presenter, int taskId) {
        super(0);
        this.taskId = taskId;
        this.presenter = presenter;
    }

    @Override
    public final Object b() {
        switch (taskId) {
            case 0:
                // The chip comes from a static field read at call time, not from this lambda.
                Chip chip = FineTuningPresenter.currentChip;
                B_2.k(presenter.scope, null, new ConnectChipUpdate(chip, presenter, null), 3);
                new Handler(Looper.getMainLooper()).post(new DelayedViewTask(presenter, 0));
                return n_2.a;
            case 1:
                new Handler(Looper.getMainLooper()).post(new DelayedViewTask(presenter, 1));
                return n_2.a;
            case 2:
                // Task 4, which starts the calibration coroutines, runs only after 10000 ms, i.e.
                // 10 s.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedViewTask(presenter, 4), 10000L);
                return n_2.a;
            default:
                // BLE is disconnected before task 5 is posted to report the connection error.
                presenter.bleManager.disconnectBle();
                new Handler(Looper.getMainLooper()).post(new DelayedViewTask(presenter, 5));
                return n_2.a;
        }
    }
}
