package app.profile.edit;

import scope.CoroutineScope;

import unit.UnitValue;

import app.coroutines.context.Continuation;
import app.functional.BinaryFunction;
import results.ResultChecks;

import com.braleno.monte.presentation.presenter.settings.edit.EditProfilePresenter;
import com.peldenia.rschip_network.entity.network.base.Result;
import com.peldenia.rschip_network.entity.network.response.media.ImageResponse;

import suspending.SuspendLambda;

/**
 * Shows the avatar for an uploaded image. result must be a Result.Success holding an
 * ImageResponse, or the cast throws.
 */
public final class LoadAvatar extends SuspendLambda implements BinaryFunction {
    public final EditProfilePresenter presenter;
    public final Result result;

    public LoadAvatar(Continuation continuation, EditProfilePresenter editProfilePresenter, Result result) {
        super(2, continuation);
        this.result = result;
        this.presenter = editProfilePresenter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadAvatar(completion, this.presenter, this.result);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadAvatar) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(UnitValue.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultChecks.throwOnFailure($result);
        String id = ((ImageResponse) ((Result.Success) this.result).getData()).getId();
        // If the id or the looked-up avatar is null, nothing is shown and null is returned instead
        // of UnitValue.VALUE, so callers must handle both.
        if (id != null) {
            EditProfilePresenter editProfilePresenter = this.presenter;
            String avatarById = editProfilePresenter.mediaInteractor.getAvatarById(id);
            if (avatarById != null) {
                editProfilePresenter.getViewState().showMessage(avatarById);
                return UnitValue.VALUE;
            }
        }
        return null;
    }
}
