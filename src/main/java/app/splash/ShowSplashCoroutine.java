package app.splash;

import coroutines.CoroutineScope;

import core.UnitValue;

import com.braleno.monte.presentation.presenter.splash.SplashPresenter;

import suspend.SuspendLambda;

import app.coroutines.context.Continuation;

import app.functional.BinaryFunction;

import app.cache.ResultKt;

/**
 * Ends the splash by calling finishSplash on the presenter's view state.
 */
public final class ShowSplashCoroutine extends SuspendLambda implements BinaryFunction {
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
        return ((ShowSplashCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown, so finishSplash runs only on success.
        ResultKt.throwOnFailure(obj);
        // A null view state throws here; on success the result is always Unit.
        this.presenter.getViewState().finishSplash();
        return UnitValue.INSTANCE;
    }
}
