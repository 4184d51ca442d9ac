/*
 * Runs as a coroutine body that launches a FrameTracker coroutine and then finishes at once
 * without waiting for it.
 */
package calibration;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import com.braleno.monte.presentation.presenter.pairing.calibration.CalibrationPresenter;

public final class StartBleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CalibrationPresenter presenter;

    public StartBleCoroutine(CalibrationPresenter calibrationPresenter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = calibrationPresenter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StartBleCoroutine(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartBleCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The launch goes to the presenter's scope, not to this coroutine's receiver scope, so the
        // new job's parent is whatever job that scope holds. This body returns right after
        // scheduling it.
        BuildersKt.launch(this.presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FrameTracker(this.presenter));
        return kotlin.Unit.INSTANCE;
    }
}
