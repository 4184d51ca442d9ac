/*
 * A suspend lambda that moves the splash view on to onboarding. invoke copies it through create
 * with the new continuation and then runs invokeSuspend with Unit, which rethrows a failed resume
 * result before reading the presenter's view state.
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
 * Calls navigateToOnboarding on the presenter's view state.
 */
public final class OpenSplashCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SplashPresenter presenter;

    public OpenSplashCoroutine(SplashPresenter splashPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = splashPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create keeps only the presenter; the receiver object passed in is not stored.
        return new OpenSplashCoroutine(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenSplashCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SplashView viewState = this.presenter.getViewState();
        // With no view state nothing is navigated and null is returned in place of Unit.
        if (viewState != null) {
            viewState.navigateToOnboarding();
            return Unit.INSTANCE;
        }
        return null;
    }
}
