package calibration;

import C7.z_2;

import com.braleno.monte.presentation.presenter.pairing.calibration.CalibrationPresenter;

public final class ResetCalibrationViewCoroutine extends d6.i_2 implements j6.c_2 {
    public final CalibrationPresenter presenter;

    public ResetCalibrationViewCoroutine(CalibrationPresenter calibrationPresenter, b6.d_2 continuation) {
        super(2, continuation);
        this.presenter = calibrationPresenter;
    }

    @Override
    public final b6.d_2 create(Object value, b6.d_2 continuation) {
        // Creates a new instance per call, keeping only the presenter.
        return new ResetCalibrationViewCoroutine(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResetCalibrationViewCoroutine) create((z_2) scope, (b6.d_2) continuation)).invokeSuspend(X5.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F1.a_2.a0(result);
        // Runs in one pass with no suspension point before the reset view is shown.
        this.presenter.getViewState().showResetView();
        return X5.n_2.a;
    }
}
