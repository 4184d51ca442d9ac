/*
 * Coroutine body that shows an already mapped profile entity together with a vehicle on the edit
 * profile presenter's view state. There is no network result to unpack.
 */
package app.profile.edit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import com.braleno.monte.entity.db.profile.Vehicle;
import com.braleno.monte.presentation.presenter.settings.edit.EditProfilePresenter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import profiles.ProfileEntity;

public final class ShowVehicle extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Vehicle $vehicle;
    public final EditProfilePresenter presenter;
    public final ProfileEntity profile;

    /**
     * Stores the presenter, the profile and the vehicle. Create copies all three into each new
     * instance bound to the given completion.
     */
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
        return ((ShowVehicle) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed resume rethrows here, so the view is updated only on a normal start.
        ResultKt.throwOnFailure($result);
        this.presenter.getViewState().showVehicle(this.profile, this.$vehicle);
        return Unit.INSTANCE;
    }
}
