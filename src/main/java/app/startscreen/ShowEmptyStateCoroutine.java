/*
 * Suspend-lambda body that calls showDefaultState on the start screen presenter's view state.
 * invoke builds a new instance through create and runs that body at once with Unit as the resume
 * result.
 */
package app.startscreen;

import com.braleno.monte.presentation.presenter.start_screen.StartScreenPresenter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowEmptyStateCoroutine extends SuspendLambda
    implements Function2<Object, Object, Object>
{
    public final StartScreenPresenter presenter;

    public ShowEmptyStateCoroutine(StartScreenPresenter presenter, Continuation completion)
    {
        super(2, completion);

        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        // The new instance keeps the same presenter; the value argument goes unused.
        return new ShowEmptyStateCoroutine(presenter, completion);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // Rethrows a failed resume result, so showDefaultState runs only on success.
        ResultKt.throwOnFailure(result);
        presenter.getViewState().showDefaultState();

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        ShowEmptyStateCoroutine coroutine = (ShowEmptyStateCoroutine) create((CoroutineScope)scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;

        // Runs the body synchronously on the caller's thread. Unit is not a failure, so
        // showDefaultState is reached before Unit is returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
