package calibration;

import C7.z_2;

import com.braleno.monte.presentation.presenter.pairing.calibration.CalibrationPresenter;

public final class ShowCalibrationViewCoroutine extends d6.i_2 implements j6.c_2 {
    public final CalibrationPresenter presenter;

    public ShowCalibrationViewCoroutine(CalibrationPresenter calibrationPresenter, b6.d_2 continuation) {
        super(2, continuation);
        this.presenter = calibrationPresenter;
    }

    @Override
    public final b6.d_2 create(Object value, b6.d_2 continuation) {
        // Ignores value and carries over only the presenter, giving each invocation its own fresh
        // instance.
        return new ShowCalibrationViewCoroutine(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowCalibrationViewCoroutine) create((z_2) scope, (b6.d_2) continuation)).invokeSuspend(X5.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Completes in a single pass with no suspension point, so the view is switched as soon as
        // this coroutine body runs.
        F1.a_2.a0(result);
        this.presenter.getViewState().showCalibrationView();
        return X5.n_2.a;
    }
}
