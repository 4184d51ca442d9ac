/*
 * Coroutine body that holds the edit profile presenter and tells the presenter's view state to log
 * out. Nothing in it suspends, so it finishes in a single step.
 */
package app.profile.edit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import com.braleno.monte.presentation.presenter.settings.edit.EditProfilePresenter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearProgress extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditProfilePresenter presenter;

    public ClearProgress(EditProfilePresenter editProfilePresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = editProfilePresenter;
    }

    /**
     * Builds a fresh copy bound to the given completion and ignores the value, so one instance can
     * be launched more than once.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearProgress(this.presenter, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ClearProgress) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows the exception from a failed resume before the view is touched.
        ResultKt.throwOnFailure($result);
        this.presenter.getViewState().logout();
        return Unit.INSTANCE;
    }
}
