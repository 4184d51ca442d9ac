/*
 * Runs as a coroutine body that tells the presenter's view state calibration has finished. It then
 * completes without suspending.
 */
package calibration;

import kotlinx.coroutines.CoroutineScope;

import com.braleno.monte.presentation.presenter.pairing.calibration.CalibrationPresenter;

public final class ShowCalibrationViewCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CalibrationPresenter presenter;

    public ShowCalibrationViewCoroutine(CalibrationPresenter calibrationPresenter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = calibrationPresenter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ShowCalibrationViewCoroutine(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Starts the body at once, using Unit as the first resume value.
        return ((ShowCalibrationViewCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure the coroutine was resumed with is rethrown, so the view is not notified after
        // a failed resume.
        kotlin.ResultKt.throwOnFailure(result);
        this.presenter.getViewState().onCalibrationFinished();
        return kotlin.Unit.INSTANCE;
    }
}
