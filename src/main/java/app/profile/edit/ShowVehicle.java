package app.profile.edit;

import scope.CoroutineScope;

import unit.UnitValue;

import app.coroutines.context.Continuation;
import app.functional.BinaryFunction;
import results.ResultChecks;

import com.braleno.monte.entity.db.profile.Vehicle;
import com.braleno.monte.presentation.presenter.settings.edit.EditProfilePresenter;

import suspending.SuspendLambda;

import profiles.ProfileEntity;

/**
 * Coroutine body that passes the given profile and vehicle to the presenter's view state. The
 * arity of 2 matches the scope and continuation taken by invoke.
 */
public final class ShowVehicle extends SuspendLambda implements BinaryFunction {
    public final Vehicle $vehicle;
    public final EditProfilePresenter presenter;
    public final ProfileEntity profile;

    public ShowVehicle(EditProfilePresenter editProfilePresenter, ProfileEntity $profile, Vehicle $vehicle, Continuation continuation) {
        super(2, continuation);
        this.presenter = editProfilePresenter;
        this.profile = $profile;
        this.$vehicle = $vehicle;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowVehicle(this.presenter, this.profile, this.$vehicle, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowVehicle) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(UnitValue.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed resume result is rethrown here, before the view is touched.
        ResultChecks.throwOnFailure($result);
        this.presenter.getViewState().showVehicle(this.profile, this.$vehicle);
        return UnitValue.VALUE;
    }
}
