package app.presenter.actions;

import C7.z_2;

import X5.n_2;

import app.presentation.view.BaseView;

import app.coroutines.context.d_2;

import com.braleno.monte.presentation.presenter.BaseMvpPresenter;

import d6.i_2;

import app.functional.c_2;

/**
 * Runs the presenter's onViewHidden callback as a suspendable action with two arguments (scope,
 * continuation).
 */
public final class ViewHiddenAction extends i_2 implements c_2 {
    public final BaseMvpPresenter presenter;

    public ViewHiddenAction(BaseMvpPresenter baseMvpPresenter, d_2 continuation) {
        super(2, continuation);
        this.presenter = baseMvpPresenter;
    }

    /**
     * Each start gets a fresh copy bound to the given continuation, so one instance can be
     * launched more than once.
     */
    @Override
    public final d_2 create(Object CoroutineScope, d_2 continuation) {
        return new ViewHiddenAction(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object CoroutineScope, Object continuation) {
        return ((ViewHiddenAction) create((z_2) CoroutineScope, (d_2) continuation)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F1.a_2.a0(result);
        // With no view state attached, nothing is called and null is returned instead of n_2.a.
        BaseView baseView = (BaseView) this.presenter.getViewState();
        if (baseView != null) {
            baseView.onViewHidden();
            return n_2.a;
        }
        return null;
    }
}
