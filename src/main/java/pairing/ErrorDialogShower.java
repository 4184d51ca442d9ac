/*
 * Coroutine body that calls showErrorDialog on the pairing view with two fixed integer arguments.
 * invoke makes a new instance for the given continuation via create and runs invokeSuspend at
 * once, since it never suspends. It then returns Unit.INSTANCE.
 */
package pairing;

import kotlin.coroutines.Continuation;

import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ErrorDialogShower extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PairingChipPresenter presenter;

    public ErrorDialogShower(PairingChipPresenter _presenter, Continuation _continuation) {
        super(2, _continuation);
        this.presenter = _presenter;
    }

    @Override
    public final Object invoke(Object _coroutine_scope, Object _continuation) {
        ((ErrorDialogShower) create(_coroutine_scope, (Continuation) _continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object _value, Continuation _continuation) {
        return new ErrorDialogShower(this.presenter, _continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // rethrows if the coroutine was resumed with a failure
        ResultKt.throwOnFailure(value);
        // Both arguments are constants and no presenter state is read, so every run opens the same
        // dialog.
        this.presenter.getViewState().showErrorDialog(2131820626, 2131820883);
        return Unit.INSTANCE;
    }

}
