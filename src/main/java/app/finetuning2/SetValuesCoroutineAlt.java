/*
 * Coroutine that starts the view's animation with three long values fixed at construction,
 * behaving the same as SetValuesCoroutine. create carries the values into each new instance, and
 * invoke runs that instance's body once with Unit.
 */
package app.finetuning2;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter;
import kotlin.Unit;

public final class SetValuesCoroutineAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FineTuningPresenter presenter;
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;

    public SetValuesCoroutineAlt(FineTuningPresenter presenter, long firstValue, long secondValue, long thirdValue, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new SetValuesCoroutineAlt(presenter, firstValue, secondValue, thirdValue, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SetValuesCoroutineAlt) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result so that startAnimation is skipped after an error.
        ResultKt.throwOnFailure(result);
        // The int cast keeps only the low 32 bits of firstValue, so large values wrap; for
        // example, 3000000000L becomes -1294967296.
        presenter.getViewState().startAnimation((int) firstValue, secondValue, thirdValue);
        return Unit.INSTANCE;
    }
}
