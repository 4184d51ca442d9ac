/*
 * A Kotlin suspend lambda, run with a CoroutineScope receiver, that sends the splash view on to
 * login. invoke builds a fresh instance bound to the same presenter through create, then runs
 * invokeSuspend once with Unit as the resume value, which rethrows a failed result before the
 * presenter is touched.
 */
package app.splash;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import com.braleno.monte.presentation.presenter.splash.SplashPresenter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import views.SplashView;

/**
 * Ends the splash through navigateToLogin when a view state is present.
 */
public final class HideSplashCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SplashPresenter presenter;

    public HideSplashCoroutine(SplashPresenter splashPresenter, Continuation continuation) {
        // The arity 2 given to super matches Function2: the receiver scope and the continuation.
        super(2, continuation);
        this.presenter = splashPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideSplashCoroutine(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideSplashCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SplashView viewState = this.presenter.getViewState();
        // When getViewState returns null, no navigation happens and the result is null instead of
        // Unit.
        if (viewState != null) {
            viewState.navigateToLogin();
            return Unit.INSTANCE;
        }
        return null;
    }
}
