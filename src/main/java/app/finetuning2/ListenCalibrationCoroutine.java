package app.finetuning2;

import app.coroutines.context.d_2;
import F1.a_2;
import app.functional.c_2;
import C7.B_2;
import C7.z_2;
import d6.i_2;
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter;
import k6.p_2;
import X5.n_2;

/**
 * Starts CalibrationProgressCoroutine inside the scope this coroutine was given, handing on the
 * same calibrationState.
 */
public final class ListenCalibrationCoroutine extends i_2 implements c_2 {
    public Object scope;
    public final p_2 calibrationState;
    public final FineTuningPresenter presenter;

    public ListenCalibrationCoroutine(d_2 continuation, FineTuningPresenter presenter, p_2 calibrationState) {
        super(2, continuation);
        this.calibrationState = calibrationState;
        this.presenter = presenter;
    }

    @Override
    public d_2 create(Object value, d_2 continuation) {
        ListenCalibrationCoroutine coroutine = new ListenCalibrationCoroutine(continuation, presenter, calibrationState);
        // The scope must be stored here because invokeSuspend reads it; an instance built only by
        // the constructor leaves it null.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ListenCalibrationCoroutine) create((z_2) scope, (d_2) continuation)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2.a0(result);
        B_2.k((z_2) scope, null, new CalibrationProgressCoroutine(null, presenter, calibrationState), 3);
        return n_2.a;
    }
}
