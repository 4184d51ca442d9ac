/*
 * Coroutine launched by DelayedViewTask task 4 on the main dispatcher; it reports calibration
 * progress 0 to the presenter's view. create copies the presenter and the shared calibrationState
 * into a new instance and stores the scope it was given. invoke then runs that instance's
 * invokeSuspend at once.
 */
package app.finetuning2;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

/**
 * Shows the calibration of the reconnected chip: the view opens its calibration block, which
 * follows the chip's status itself.
 */
public final class ListenCalibrationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from its first argument; it is null on the instance DelayedViewTask
     * constructs.
     */
    public Object scope;
    /**
     * Ref holder passed unchanged to every copy made by create, so all copies share the same
     * element.
     */
    public final Ref.ObjectRef calibrationState;
    public final FineTuningPresenter presenter;

    public ListenCalibrationCoroutine(Continuation continuation, FineTuningPresenter presenter, Ref.ObjectRef calibrationState) {
        super(2, continuation);
        this.calibrationState = calibrationState;
        this.presenter = presenter;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        ListenCalibrationCoroutine coroutine = new ListenCalibrationCoroutine(continuation, presenter, calibrationState);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ListenCalibrationCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Progress 0 is sent each time the body runs; nothing in this body sends another value.
        presenter.getViewState().onCalibrationProgress(0);
        return Unit.INSTANCE;
    }
}
