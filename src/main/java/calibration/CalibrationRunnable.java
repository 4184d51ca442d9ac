/*
 * Carries out one calibration action chosen by step, on whatever thread runs it;
 * CalibrationPostAction posts it to the main thread. Steps 0 and 1 disconnect BLE. Step 2 starts
 * two coroutines in the presenter's scope that share one mutable int. Step 3 loads calibration and
 * asks the view to calibrate. Steps 4, 5 and the default either apply a fine-tune chosen by the
 * selected mode or load calibration, and then report completion or a timeout to the view.
 */
package calibration;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.braleno.monte.entity.ui.pairing.mode.SelectModeType;
import com.braleno.monte.presentation.presenter.pairing.calibration.CalibrationPresenter;
import com.peldenia.rschip_ble.entity.FineTune;

import kotlin.jvm.internal.Ref;


public final class CalibrationRunnable implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 5 takes the default branch.
     */
    public final int step;
    public final CalibrationPresenter presenter;

    public CalibrationRunnable(CalibrationPresenter calibrationPresenter, int i) {
        this.step = i;
        this.presenter = calibrationPresenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SelectModeType selectModeType;
        switch (this.step) {
            case 0: {
                CalibrationPresenter presenter = this.presenter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.bleInteractor.disconnectBle();
                return;
            }
            case 1: {
                CalibrationPresenter presenter = this.presenter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.bleInteractor.disconnectBle();
                return;
            }
            case 2: {
                CalibrationPresenter presenter = this.presenter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Both coroutines receive this same IntRef, which starts at 0, so a value one of
                // them writes into it is seen by the other.
                Ref.IntRef intRef = new Ref.IntRef();
                // Both are launched with default start, so each is scheduled at once and run
                // returns without waiting for either.
                BuildersKt.launch(presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrepareCalibrationCoroutine(presenter, intRef));
                BuildersKt.launch(presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunCalibrationSequenceCoroutine(null, presenter, intRef));
                return;
            }
            case 3: {
                CalibrationPresenter presenter = this.presenter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
                CalibrationPresenter.loadCalibration(presenter);
                presenter.getViewState().onCalibrateRequested();
                return;
            }
            case 4: {
                CalibrationPresenter presenter = this.presenter;
                // With no state, the mode is null, and that falls through to loading calibration
                // below.
                CalibrationFragmentArgs calibrationState = presenter.calibrationState;
                if (calibrationState != null) {
                    selectModeType = calibrationState.selectModeType;
                } else {
                    selectModeType = null;
                }
                // For example, mode RACE2 applies the race fine-tune, ECONOMY2 applies the eco
                // one, and any other mode, or none, reloads calibration instead; completion is
                // reported in all three cases.
                if (selectModeType == SelectModeType.RACE2) {
                    CalibrationPresenter.applyFineTune(presenter, FineTune.RACE);
                } else if (selectModeType == SelectModeType.ECONOMY2) {
                    CalibrationPresenter.applyFineTune(presenter, FineTune.ECO);
                } else {
                    CalibrationPresenter.loadCalibration(presenter);
                }
                presenter.getViewState().onCalibrationComplete();
                return;
            }
            case 5: {
                CalibrationPresenter presenter = this.presenter;
                // Unlike step 4, the view hears of the timeout first, and only then does the same
                // mode choice run.
                presenter.getViewState().onCalibrationTimeout();
                CalibrationFragmentArgs calibrationState = presenter.calibrationState;
                if (calibrationState != null) {
                    selectModeType = calibrationState.selectModeType;
                } else {
                    selectModeType = null;
                }
                if (selectModeType == SelectModeType.RACE2) {
                    CalibrationPresenter.applyFineTune(presenter, FineTune.RACE);
                    return;
                } else if (selectModeType == SelectModeType.ECONOMY2) {
                    CalibrationPresenter.applyFineTune(presenter, FineTune.ECO);
                    return;
                } else {
                    CalibrationPresenter.loadCalibration(presenter);
                    return;
                }
            }
            default: {
                CalibrationPresenter presenter = this.presenter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Calibration is loaded before the timeout reaches the view; this branch also
                // serves the step 6 sent by CalibrationPostAction.
                CalibrationPresenter.loadCalibration(presenter);
                presenter.getViewState().onCalibrationTimeout();
                return;
            }
        }
    }
}
