/*
 * Coroutine body that shows the message of a failure result's error on the edit profile
 * presenter's view state, completing in one step.
 */
package app.profile.edit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import com.braleno.monte.presentation.presenter.settings.edit.EditProfilePresenter;
import com.peldenia.rschip_network.entity.network.base.Result;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditProfilePresenter presenter;
    public final Result result;

    public ShowErrorToast(Continuation continuation, EditProfilePresenter editProfilePresenter, Result result) {
        super(2, continuation);
        this.presenter = editProfilePresenter;
        this.result = result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowErrorToast(completion, this.presenter, this.result);
    }

    /**
     * Wraps the given scope and continuation in a new instance and runs it immediately with Unit,
     * returning what invokeSuspend returns.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowErrorToast) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The result must be a Result.Failure, since a Result.Success here throws
        // ClassCastException. The message goes straight to showError with no check, so a null
        // message arrives there as null.
        this.presenter.getViewState().showError(((Result.Failure) this.result).getError().getMessage());
        return Unit.INSTANCE;
    }
}
