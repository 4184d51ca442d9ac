/*
 * Coroutine body that puts a loaded profile on screen. It maps the ProfileDto inside a successful
 * result to a profile entity and shows it with the given vehicle. It then resolves the profile's
 * avatar number through the media interactor and sets the result on the view state. Both view
 * updates happen in that order within one step.
 */
package app.profile.edit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.vehicle.view.VehicleView;

import mapper.EntityMappersKt;
import com.braleno.monte.entity.db.profile.Vehicle;
import com.braleno.monte.presentation.presenter.settings.edit.EditProfilePresenter;
import com.peldenia.rschip_network.entity.network.base.Result;
import com.peldenia.rschip_network.entity.network.response.profile.ProfileDto;
import com.peldenia.rschip_network.model.interactors.media.MediaInteractor;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowProfile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditProfilePresenter presenter;
    public final Result result;
    public final Vehicle vehicle;

    public ShowProfile(EditProfilePresenter editProfilePresenter, Result $result, Vehicle $vehicle, Continuation continuation) {
        super(2, continuation);
        this.presenter = editProfilePresenter;
        this.result = $result;
        this.vehicle = $vehicle;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowProfile(this.presenter, this.result, this.vehicle, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowProfile) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        EditProfilePresenter editProfilePresenter = this.presenter;
        // The result must be a Result.Success with ProfileDto data, or the cast throws
        // ClassCastException.
        editProfilePresenter.getViewState().showVehicle(EntityMappersKt.toProfileEntity((ProfileDto) ((Result.Success) this.result).getData()), this.vehicle);
        VehicleView viewState = editProfilePresenter.getViewState();
        MediaInteractor mediaInteractor = editProfilePresenter.mediaInteractor;
        Integer avatar = ((ProfileDto) ((Result.Success) this.result).getData()).getAvatar();
        // A missing avatar number falls back to 0, so the lookup always gets a numeric string:
        // avatar 42 is looked up as "42", and null as "0".
        viewState.setAvatar(mediaInteractor.getAvatarById(String.valueOf(avatar != null ? avatar.intValue() : 0)));
        return Unit.INSTANCE;
    }
}
