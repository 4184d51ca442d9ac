package app.profile.edit;

import scope.CoroutineScope;

import unit.UnitValue;

import app.coroutines.context.Continuation;
import app.functional.BinaryFunction;
import results.ResultChecks;

import com.braleno.monte.presentation.presenter.settings.edit.EditProfilePresenter;

import suspending.SuspendLambda;

/**
 * The body only calls logout on the presenter's view state. It carries no result.
 */
public final class ClearProgress extends SuspendLambda implements BinaryFunction {
    public final EditProfilePresenter presenter;

    public ClearProgress(EditProfilePresenter editProfilePresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = editProfilePresenter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearProgress(this.presenter, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ClearProgress) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(UnitValue.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed resume result is rethrown, so logout is skipped in that case.
        ResultChecks.throwOnFailure($result);
        this.presenter.getViewState().logout();
        return UnitValue.VALUE;
    }
}
