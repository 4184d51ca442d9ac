package pairing;

import app.coroutines.context.d_2;

import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter;

import d6.i_2;

import app.functional.c_2;

import X5.n_2;

/**
 * Coroutine body that opens a dialog on the pairing view. invoke runs it immediately and returns
 * n_2.a.
 */
public final class WarningDialogShower extends i_2 implements c_2 {
    public final PairingChipPresenter presenter;

    public WarningDialogShower(PairingChipPresenter _presenter, d_2 _continuation) {
        super(2, _continuation);
        this.presenter = _presenter;
    }

    @Override
    public final Object invoke(Object _coroutine_scope, Object _continuation) {
        ((WarningDialogShower) create(_coroutine_scope, (d_2) _continuation)).invokeSuspend(n_2.a);
        return n_2.a;
    }

    @Override
    public final d_2 create(Object _value, d_2 _continuation) {
        return new WarningDialogShower(this.presenter, _continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // rethrows if the coroutine was resumed with a failure
        F1.a_2.a0(value);
        // The ids are hard-coded; changing them here affects only this dialog, not the info or
        // error variants.
        this.presenter.getViewState().showDialog(2131820624, 2131820882);
        return n_2.a;
    }

}
