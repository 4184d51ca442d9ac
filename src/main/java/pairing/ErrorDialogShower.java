package pairing;

import app.coroutines.context.d_2;

import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter;

import d6.i_2;

import app.functional.c_2;

import X5.n_2;

/**
 * Coroutine body that opens a dialog on the pairing view. invoke runs it immediately and discards
 * the result.
 */
public final class ErrorDialogShower extends i_2 implements c_2 {
    public final PairingChipPresenter presenter;

    public ErrorDialogShower(PairingChipPresenter _presenter, d_2 _continuation) {
        super(2, _continuation);
        this.presenter = _presenter;
    }

    @Override
    public final Object invoke(Object _coroutine_scope, Object _continuation) {
        ((ErrorDialogShower) create(_coroutine_scope, (d_2) _continuation)).invokeSuspend(n_2.a);
        return n_2.a;
    }

    @Override
    public final d_2 create(Object _value, d_2 _continuation) {
        return new ErrorDialogShower(this.presenter, _continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // rethrows if the coroutine was resumed with a failure
        F1.a_2.a0(value);
        // The two ids are fixed; InfoDialogShower and WarningDialogShower pass different pairs to
        // the same showDialog.
        this.presenter.getViewState().showDialog(2131820626, 2131820883);
        return n_2.a;
    }

}
