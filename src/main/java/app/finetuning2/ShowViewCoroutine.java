/*
 * Coroutine that dismisses the dialog on the presenter's view. invoke builds a new instance
 * through create and runs its body at once with Unit.
 */
package app.finetuning2;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter;
import kotlin.Unit;

public final class ShowViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FineTuningPresenter presenter;

    public ShowViewCoroutine(FineTuningPresenter presenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new ShowViewCoroutine(presenter, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ShowViewCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before dismissDialog is reached.
        ResultKt.throwOnFailure(result);
        presenter.getViewState().dismissDialog();
        return Unit.INSTANCE;
    }
}
