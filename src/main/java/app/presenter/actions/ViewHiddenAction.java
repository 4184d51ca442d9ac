/*
 * Coroutine body that tells the presenter's current view it has been hidden. invoke builds a fresh
 * copy bound to the given continuation through create, then runs invokeSuspend at once with Unit.
 * The body never suspends, so it finishes in that single call.
 */
package app.presenter.actions;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import base.BaseView;

import kotlin.coroutines.Continuation;

import com.braleno.monte.presentation.presenter.BaseMvpPresenter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ViewHiddenAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseMvpPresenter presenter;

    public ViewHiddenAction(BaseMvpPresenter baseMvpPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = baseMvpPresenter;
    }

    @Override
    public final Continuation create(Object CoroutineScope, Continuation continuation) {
        // Each start gets its own instance, so one run's continuation is never shared with
        // another's.
        return new ViewHiddenAction(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object CoroutineScope, Object continuation) {
        return ((ViewHiddenAction) create((CoroutineScope) CoroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before the view is touched.
        ResultKt.throwOnFailure(result);
        // With no view state attached, nothing is called and null is returned instead of Unit.INSTANCE.
        BaseView baseView = (BaseView) this.presenter.getViewState();
        if (baseView != null) {
            baseView.onViewHidden();
            return Unit.INSTANCE;
        }
        return null;
    }
}
