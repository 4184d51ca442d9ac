/*
 * Coroutine that reports fine-tuning success to the presenter's view. Unlike DelayedViewTask task
 * 0, it does not disconnect BLE afterwards. invoke runs a fresh instance's body directly.
 */
package app.finetuning2;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter;
import kotlin.Unit;

public final class StopViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FineTuningPresenter presenter;

    public StopViewCoroutine(FineTuningPresenter presenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new StopViewCoroutine(presenter, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((StopViewCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the result it was resumed with is a failure, so success is never reported
        // after an error.
        ResultKt.throwOnFailure(result);
        presenter.getViewState().onFineTuneSuccess();
        return Unit.INSTANCE;
    }
}
