/*
 * A suspend lambda that sends the splash view on to login and returns Unit once the call
 * completes. invoke rebuilds it through create around the given continuation and runs
 * invokeSuspend with Unit as the resume value.
 */
package app.splash;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import com.braleno.monte.presentation.presenter.splash.SplashPresenter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/**
 * Ends the splash by calling navigateToLogin on the presenter's view state.
 */
public final class ShowSplashCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashPresenter presenter;

    public ShowSplashCoroutine(SplashPresenter splashPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = splashPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowSplashCoroutine(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope and the second to Continuation; create then
        // drops the scope and keeps only the presenter.
        return ((ShowSplashCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown, so navigateToLogin runs only on success.
        ResultKt.throwOnFailure(obj);
        this.presenter.getViewState().navigateToLogin();
        return Unit.INSTANCE;
    }
}
