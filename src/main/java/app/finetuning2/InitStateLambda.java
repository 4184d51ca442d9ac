/*
 * No-argument callback whose taskId picks a reaction to a chip update step. Each branch hands its
 * view work to a DelayedViewTask posted on the main looper. Case 0 also launches connectChipUpdate
 * for the current chip. Case 2 delays its task, and the default case disconnects BLE before
 * posting.
 */
package app.finetuning2;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.braleno.monte.entity.db.profile.Chip;
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class InitStateLambda extends Lambda<Unit> implements Function0<Unit> {
    public final int taskId;
    public final FineTuningPresenter presenter;

    public InitStateLambda(FineTuningPresenter presenter, int taskId) {
        super(0);
        this.taskId = taskId;
        this.presenter = presenter;
    }

    @Override
    public final Unit invoke() {
        switch (taskId) {
            case 0:
                // The static currentChip is read once here, so the launched coroutine uses the
                // chip present at this moment even if the field changes later.
                Chip chip = FineTuningPresenter.currentChip;
                BuildersKt.launch(presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> presenter.connectChipUpdate(chip, continuation));
                // Posted right after launch without waiting, so the success view and the BLE
                // disconnect need not wait for connectChipUpdate to finish.
                new Handler(Looper.getMainLooper()).post(new DelayedViewTask(presenter, 0));
                return Unit.INSTANCE;
            case 1:
                new Handler(Looper.getMainLooper()).post(new DelayedViewTask(presenter, 1));
                return Unit.INSTANCE;
            case 2:
                // 10000L is ten seconds; task 4 then logs and starts listening for calibration.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedViewTask(presenter, 4), 10000L);
                return Unit.INSTANCE;
            default:
                // Disconnects on the calling thread. Task 5 then falls to DelayedViewTask's
                // default branch and reports a connection error.
                presenter.getBleInteractor().disconnectBle();
                new Handler(Looper.getMainLooper()).post(new DelayedViewTask(presenter, 5));
                return Unit.INSTANCE;
        }
    }
}
