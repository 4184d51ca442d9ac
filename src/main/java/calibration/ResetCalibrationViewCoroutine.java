/*
 * Runs as a coroutine body that tells the presenter's view state the tutorial was dismissed. It
 * then finishes without ever suspending.
 */
package calibration;

import kotlinx.coroutines.CoroutineScope;

import com.braleno.monte.presentation.presenter.pairing.calibration.CalibrationPresenter;

public final class ResetCalibrationViewCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CalibrationPresenter presenter;

    public ResetCalibrationViewCoroutine(CalibrationPresenter calibrationPresenter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = calibrationPresenter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ResetCalibrationViewCoroutine(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Starts the body right away with Unit as the resume value, as if the coroutine had first
        // been resumed successfully.
        return ((ResetCalibrationViewCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Any failure the coroutine was resumed with is rethrown before the view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        this.presenter.getViewState().onTutorialDismissed();
        return kotlin.Unit.INSTANCE;
    }
}
