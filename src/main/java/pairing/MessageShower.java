/*
 * Coroutine body that opens an error dialog on the pairing view with one fixed integer and a null
 * second argument. invoke creates a new instance for the given continuation via create, runs
 * invokeSuspend without suspending and returns Unit.INSTANCE.
 */
package pairing;

import kotlin.coroutines.Continuation;

import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import moxy.MvpView;

import view.PairingChipView;

import kotlin.ResultKt;
import kotlin.Unit;

public final class MessageShower extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PairingChipPresenter presenter;

    public MessageShower(PairingChipPresenter _presenter, Continuation _continuation) {
        super(2, _continuation);
        this.presenter = _presenter;
    }

    @Override
    public final Object invoke(Object _coroutine_scope, Object _continuation) {
        ((MessageShower) create(_coroutine_scope, (Continuation) _continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object _value, Continuation _continuation) {
        return new MessageShower(this.presenter, _continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // rethrows if the coroutine was resumed with a failure
        ResultKt.throwOnFailure(value);
        // getViewState is taken as MvpView here, so the cast to PairingChipView is needed to reach
        // showErrorDialog. The cast throws ClassCastException if the view is of another type.
        MvpView viewState = this.presenter.getViewState();
        ((PairingChipView)viewState).showErrorDialog(2131820625, (Integer)null);
        return Unit.INSTANCE;
    }

}
