package calibration;

import C7.B_2;
import C7.z_2;

import com.braleno.monte.presentation.presenter.pairing.calibration.CalibrationPresenter;

import k6.p_2;

public final class RunCalibrationSequenceCoroutine extends d6.i_2 implements j6.c_2 {
    public final CalibrationPresenter presenter;
    public final p_2 resultRef;
    public Object scope;

    public RunCalibrationSequenceCoroutine(b6.d_2 continuation, CalibrationPresenter calibrationPresenter, p_2 intRef) {
        super(2, continuation);
        this.resultRef = intRef;
        this.presenter = calibrationPresenter;
    }

    @Override
    public final b6.d_2 create(Object value, b6.d_2 continuation) {
        RunCalibrationSequenceCoroutine runCalibrationSequenceCoroutine = new RunCalibrationSequenceCoroutine(continuation, this.presenter, this.resultRef);
        // The given scope is kept so invokeSuspend can hand it to the next coroutine.
        runCalibrationSequenceCoroutine.scope = value;
        return runCalibrationSequenceCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RunCalibrationSequenceCoroutine) create((z_2) scope, (b6.d_2) continuation)).invokeSuspend(X5.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F1.a_2.a0(result);
        // Uses the scope this instance was created with, not presenter.scope. The same resultRef
        // is passed on, so the apply step shares the holder written during preparation.
        B_2.k((z_2) this.scope, null, new ApplyCalibrationCoroutine(null, this.presenter, this.resultRef), 3);
        return X5.n_2.a;
    }
}
