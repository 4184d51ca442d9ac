/*
 * Coroutine body that opens a dialog through showErrorDialog with two constant integer arguments.
 * create carries only the presenter into each new instance and ignores the scope argument. invoke
 * runs the body synchronously and returns Unit.INSTANCE.
 */
package pairing;

import kotlin.coroutines.Continuation;

import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

public final class InfoDialogShower extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PairingChipPresenter presenter;

    public InfoDialogShower(PairingChipPresenter _presenter, Continuation _continuation) {
        super(2, _continuation);
        this.presenter = _presenter;
    }

    @Override
    public final Object invoke(Object _coroutine_scope, Object _continuation) {
        ((InfoDialogShower) create(_coroutine_scope, (Continuation) _continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object _value, Continuation _continuation) {
        return new InfoDialogShower(this.presenter, _continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // rethrows if the coroutine was resumed with a failure
        ResultKt.throwOnFailure(value);
        // The dialog does not depend on presenter state; the value passed to invokeSuspend is only
        // checked for failure.
        this.presenter.getViewState().showErrorDialog(2131820623, 2131820877);
        return Unit.INSTANCE;
    }

}
