/*
 * Coroutine body that shows an uploaded image as the avatar. It reads the image id from a
 * successful result, resolves the id through the presenter's media interactor, and passes the
 * avatar found to the view state.
 */
package app.profile.edit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import com.braleno.monte.presentation.presenter.settings.edit.EditProfilePresenter;
import com.peldenia.rschip_network.entity.network.base.Result;
import com.peldenia.rschip_network.entity.network.response.media.ImageResponse;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadAvatar extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditProfilePresenter presenter;
    public final Result result;

    public LoadAvatar(Continuation continuation, EditProfilePresenter editProfilePresenter, Result result) {
        super(2, continuation);
        this.result = result;
        this.presenter = editProfilePresenter;
    }

    /**
     * The copy keeps the same presenter and result, so every launch reads the same response.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadAvatar(completion, this.presenter, this.result);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadAvatar) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows the exception carried by a failed resume before any cast runs.
        ResultKt.throwOnFailure($result);
        // The result must be a Result.Success holding an ImageResponse. A failure result or
        // another data type makes these casts throw ClassCastException.
        String id = ((ImageResponse) ((Result.Success) this.result).getData()).getId();
        // If the id or the looked-up avatar is null, nothing is shown and null is returned instead
        // of Unit.INSTANCE, so callers must handle both.
        if (id != null) {
            EditProfilePresenter editProfilePresenter = this.presenter;
            String avatarById = editProfilePresenter.mediaInteractor.getAvatarById(id);
            if (avatarById != null) {
                editProfilePresenter.getViewState().setAvatar(avatarById);
                return Unit.INSTANCE;
            }
        }
        return null;
    }
}
