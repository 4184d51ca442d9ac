/*
 * Wraps a calibration step as a no-argument Kotlin function. When invoked, it posts a
 * CalibrationRunnable to the main looper rather than running the step on the calling thread, and
 * it returns Unit right after posting, before the step has run.
 */
package calibration;

import android.os.Handler;
import android.os.Looper;

import com.braleno.monte.presentation.presenter.pairing.calibration.CalibrationPresenter;

public final class CalibrationPostAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * Maps to the runnable's step: 0 to 3 pass through unchanged, and any other value becomes step
     * 6. So index 5 runs step 6, which is CalibrationRunnable's default branch, not its step 5.
     */
    public final int index;
    public final CalibrationPresenter presenter;

    public CalibrationPostAction(CalibrationPresenter calibrationPresenter, int i) {
        super(0);
        this.index = i;
        this.presenter = calibrationPresenter;
    }

    // Runs the matching calibration step on the main thread.
    @Override
    public final kotlin.Unit invoke() {
        switch (this.index) {
            case 0:
                new Handler(Looper.getMainLooper()).post(new CalibrationRunnable(this.presenter, 0));
                return kotlin.Unit.INSTANCE;
            case 1:
                new Handler(Looper.getMainLooper()).post(new CalibrationRunnable(this.presenter, 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                new Handler(Looper.getMainLooper()).post(new CalibrationRunnable(this.presenter, 2));
                return kotlin.Unit.INSTANCE;
            case 3:
                new Handler(Looper.getMainLooper()).post(new CalibrationRunnable(this.presenter, 3));
                return kotlin.Unit.INSTANCE;
            default:
                new Handler(Looper.getMainLooper()).post(new CalibrationRunnable(this.presenter, 6));
                return kotlin.Unit.INSTANCE;
        }
    }
}
