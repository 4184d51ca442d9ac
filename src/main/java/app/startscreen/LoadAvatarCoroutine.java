/*
 * Suspend-lambda body that looks up an avatar by id through the presenter's media interactor. The
 * returned string is passed to the view state's showMessage. invoke builds a fresh instance
 * through create and runs that body immediately with Unit as the resume result.
 */
package app.startscreen;

import com.braleno.monte.presentation.presenter.start_screen.StartScreenPresenter;
import com.peldenia.rschip_network.model.interactors.media.MediaInteractor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadAvatarCoroutine extends SuspendLambda
    implements Function2<Object, Object, Object>
{
    public final Integer avatarId;
    public final StartScreenPresenter presenter;

    public LoadAvatarCoroutine(StartScreenPresenter presenter, Integer avatarId, Continuation completion)
    {
        super(2, completion);

        this.presenter = presenter;
        this.avatarId = avatarId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        // Copies the presenter and the avatar id into the new instance; the value argument is
        // ignored.
        return new LoadAvatarCoroutine(presenter, avatarId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // A failed resume result is rethrown before any lookup happens.
        ResultKt.throwOnFailure(result);

        MediaInteractor mediaInteractor = presenter.getMediaInteractor();
        Integer avatarId_ = avatarId;

        // The id is sent as a decimal string: 42 becomes "42", and a null id becomes "0".
        String avatarById = mediaInteractor.getAvatarById(String.valueOf(avatarId_ != null ? avatarId_.intValue() : 0));
        presenter.getViewState().showMessage(avatarById);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        LoadAvatarCoroutine coroutine = (LoadAvatarCoroutine) create((CoroutineScope)scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;

        // Runs the body on the calling thread. The lookup and the message both finish before Unit
        // is returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
