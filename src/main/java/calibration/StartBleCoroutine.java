package calibration;

import C7.B_2;
import C7.z_2;

import com.braleno.monte.presentation.presenter.pairing.calibration.CalibrationPresenter;

public final class StartBleCoroutine extends d6.i_2 implements j6.c_2 {
    public final CalibrationPresenter presenter;

    public StartBleCoroutine(CalibrationPresenter calibrationPresenter, b6.d_2 continuation) {
        super(2, continuation);
        this.presenter = calibrationPresenter;
    }

    @Override
    public final b6.d_2 create(Object value, b6.d_2 continuation) {
        // Copies only the presenter; value is ignored.
        return new StartBleCoroutine(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartBleCoroutine) create((z_2) scope, (b6.d_2) continuation)).invokeSuspend(X5.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F1.a_2.a0(result);
        // Passes presenter.scope rather than this coroutine's own scope, so FrameTracker is tied
        // to the presenter's scope.
        B_2.k(this.presenter.scope, null, new FrameTracker(this.presenter, null), 3);
        return X5.n_2.a;
    }
}
