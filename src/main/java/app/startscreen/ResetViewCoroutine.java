/*
 * Suspend-lambda body that asks the start screen presenter's view state to animate the chip in.
 * invoke creates a fresh instance through create and runs its body straight away with Unit as the
 * resume result.
 */
package app.startscreen;

import com.braleno.monte.presentation.presenter.start_screen.StartScreenPresenter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetViewCoroutine extends SuspendLambda
    implements Function2<Object, Object, Object>
{
    public final StartScreenPresenter presenter;

    public ResetViewCoroutine(StartScreenPresenter presenter, Continuation completion)
    {
        super(2, completion);

        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        // Each instance carries only the presenter; the value argument is not read.
        return new ResetViewCoroutine(presenter, completion);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // Rethrows a failed resume result, so the animation starts only on success.
        ResultKt.throwOnFailure(result);
        presenter.getViewState().animateChipIn();

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        ResetViewCoroutine coroutine = (ResetViewCoroutine) create((CoroutineScope)scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;

        // Calls the body directly. Unit passes throwOnFailure, so animateChipIn runs before invoke
        // returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
