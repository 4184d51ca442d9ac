/*
 * Suspend-lambda body that tells the start screen presenter's view state to show its default
 * state. invoke makes a fresh instance through create and runs its body at once on the calling
 * thread, with Unit as the resume result.
 */
package app.startscreen;

import com.braleno.monte.presentation.presenter.start_screen.StartScreenPresenter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultViewCoroutine extends SuspendLambda
    implements Function2<Object, Object, Object>
{
    public final StartScreenPresenter presenter;

    public DefaultViewCoroutine(StartScreenPresenter presenter, Continuation completion)
    {
        super(2, completion);

        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        // Each call makes a new instance with the same presenter; the value argument is not used.
        return new DefaultViewCoroutine(presenter, completion);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // A failed resume result is rethrown here, so showDefaultState is not called.
        ResultKt.throwOnFailure(result);
        presenter.getViewState().showDefaultState();

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        DefaultViewCoroutine coroutine = (DefaultViewCoroutine) create((CoroutineScope)scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;

        // Runs the body directly, not through a dispatcher. Unit is not a failure result, so
        // throwOnFailure lets it through.
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
