/*
 * Coroutine body that calls retryConnect on the pairing view. invoke builds a new instance for the
 * supplied continuation with create, runs invokeSuspend without suspending and returns
 * Unit.INSTANCE.
 */
package pairing;

import kotlin.coroutines.Continuation;

import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import view.PairingChipView;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ViewHideAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PairingChipPresenter presenter;

    public ViewHideAction(PairingChipPresenter _presenter, Continuation _continuation) {
        super(2, _continuation);
        this.presenter = _presenter;
    }

    @Override
    public final Object invoke(Object _coroutine_scope, Object _continuation) {
        ((ViewHideAction) create(_coroutine_scope, (Continuation) _continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object _value, Continuation _continuation) {
        return new ViewHideAction(this.presenter, _continuation);
    }

    /**
     * The view state is cast to PairingChipView to reach retryConnect. The call matches the retry
     * branch of PresenterRunnable, but here it runs inside the coroutine rather than from a
     * main-looper post.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        // rethrows if the coroutine was resumed with a failure
        ResultKt.throwOnFailure(value);
        ((PairingChipView)this.presenter.getViewState()).retryConnect();
        return Unit.INSTANCE;
    }

}
