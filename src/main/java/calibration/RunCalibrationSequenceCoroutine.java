/*
 * Runs as a coroutine body whose one job is to launch ApplyCalibrationCoroutine, passing along the
 * presenter and the shared IntRef. The child is launched in the receiver scope handed to create,
 * so its job is a child of this coroutine's job rather than being attached directly to the
 * presenter's scope.
 */
package calibration;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import com.braleno.monte.presentation.presenter.pairing.calibration.CalibrationPresenter;

import kotlin.jvm.internal.Ref;

public final class RunCalibrationSequenceCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CalibrationPresenter presenter;
    /**
     * Passed through unchanged, so the child works on the same IntRef object that the caller
     * holds.
     */
    public final Ref.IntRef resultRef;
    /**
     * This is null on an instance made by the constructor, and only the copy built in create has
     * it set, so invokeSuspend needs to run on that copy.
     */
    public Object scope;

    public RunCalibrationSequenceCoroutine(kotlin.coroutines.Continuation continuation, CalibrationPresenter calibrationPresenter, Ref.IntRef intRef) {
        super(2, continuation);
        this.resultRef = intRef;
        this.presenter = calibrationPresenter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        RunCalibrationSequenceCoroutine runCalibrationSequenceCoroutine = new RunCalibrationSequenceCoroutine(continuation, this.presenter, this.resultRef);
        runCalibrationSequenceCoroutine.scope = value;
        return runCalibrationSequenceCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RunCalibrationSequenceCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyCalibrationCoroutine(this.presenter, this.resultRef));
        return kotlin.Unit.INSTANCE;
    }
}
