package calibration;

import C7.B_2;

import com.braleno.monte.entity.ui.pairing.mode.SelectModeType;
import com.braleno.monte.presentation.presenter.pairing.calibration.CalibrationPresenter;
import com.peldenia.rschip_ble.entity.FineTune;

import k6.h_2;
import k6.p_2;

import state.CalibrationState;

/**
 * One Runnable serves several calibration steps, chosen by step. CalibrationPostAction posts 0 to
 * 3, or 6 for any other index. Any value other than 0 to 5 falls to the default branch.
 */
public final class CalibrationRunnable implements Runnable {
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
                h_2.f("this$0", presenter);
                presenter.bleInteractor.disconnectBle();
                return;
            }
            // Same action as step 0; the two steps differ only in their number.
            case 1: {
                CalibrationPresenter presenter = this.presenter;
                h_2.f("this$0", presenter);
                presenter.bleInteractor.disconnectBle();
                return;
            }
            case 2: {
                CalibrationPresenter presenter = this.presenter;
                h_2.f("this$0", presenter);
                // One holder is passed to both coroutines, so whatever either writes into it is
                // visible to the other.
                p_2 intRef = new p_2();
                B_2.k(presenter.scope, null, new PrepareCalibrationCoroutine(null, presenter, intRef), 3);
                B_2.k(presenter.scope, null, new RunCalibrationSequenceCoroutine(null, presenter, intRef), 3);
                return;
            }
            case 3: {
                CalibrationPresenter presenter = this.presenter;
                h_2.f("this$0", presenter);
                // Calibration is loaded before the loading view is shown.
                CalibrationPresenter.loadCalibration(presenter);
                presenter.getViewState().showLoading();
                return;
            }
            // A null calibrationState yields a null mode and takes the loadCalibration branch. The
            // done view is shown whichever branch ran.
            case 4: {
                CalibrationPresenter presenter = this.presenter;
                CalibrationState calibrationState = presenter.calibrationState;
                if (calibrationState != null) {
                    selectModeType = calibrationState.mode;
                } else {
                    selectModeType = null;
                }
                if (selectModeType == SelectModeType.RACE2) {
                    CalibrationPresenter.applyFineTune(presenter, FineTune.RACE);
                } else if (selectModeType == SelectModeType.ECONOMY2) {
                    CalibrationPresenter.applyFineTune(presenter, FineTune.ECO);
                } else {
                    CalibrationPresenter.loadCalibration(presenter);
                }
                presenter.getViewState().showCalibrationDone();
                return;
            }
            // Unlike step 4, the error is shown before the mode is applied, and no done view
            // follows.
            case 5: {
                CalibrationPresenter presenter = this.presenter;
                presenter.getViewState().showError();
                CalibrationState calibrationState = presenter.calibrationState;
                if (calibrationState != null) {
                    selectModeType = calibrationState.mode;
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
            // Catches every step outside 0 to 5, including the 6 posted by CalibrationPostAction
            // for unknown indexes.
            default: {
                CalibrationPresenter presenter = this.presenter;
                h_2.f("this$0", presenter);
                CalibrationPresenter.loadCalibration(presenter);
                presenter.getViewState().showError();
                return;
            }
        }
    }
}
