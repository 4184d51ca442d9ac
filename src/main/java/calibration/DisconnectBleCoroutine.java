package calibration;

import C7.z_2;

import com.braleno.monte.presentation.presenter.pairing.calibration.CalibrationPresenter;

public final class DisconnectBleCoroutine extends d6.i_2 implements j6.c_2 {
    public final CalibrationPresenter presenter;

    public DisconnectBleCoroutine(CalibrationPresenter calibrationPresenter, b6.d_2 continuation) {
        super(2, continuation);
        this.presenter = calibrationPresenter;
    }

    @Override
    public final b6.d_2 create(Object value, b6.d_2 continuation) {
        // Builds a new instance holding the same presenter; value is not used.
        return new DisconnectBleCoroutine(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DisconnectBleCoroutine) create((z_2) scope, (b6.d_2) continuation)).invokeSuspend(X5.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // No suspension point here: the disconnect is requested directly and the body finishes in
        // one pass.
        F1.a_2.a0(result);
        this.presenter.bleInteractor.disconnectBle();
        return X5.n_2.a;
    }
}
