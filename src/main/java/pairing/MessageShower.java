package pairing;

import app.coroutines.context.d_2;

import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter;

import d6.i_2;

import app.functional.c_2;

import moxy.MvpView;

import view.PairingChipView;

import X5.n_2;

/**
 * Coroutine body that opens a dialog with a single id and no second value.
 */
public final class MessageShower extends i_2 implements c_2 {
    public final PairingChipPresenter presenter;

    public MessageShower(PairingChipPresenter _presenter, d_2 _continuation) {
        super(2, _continuation);
        this.presenter = _presenter;
    }

    @Override
    public final Object invoke(Object _coroutine_scope, Object _continuation) {
        ((MessageShower) create(_coroutine_scope, (d_2) _continuation)).invokeSuspend(n_2.a);
        return n_2.a;
    }

    @Override
    public final d_2 create(Object _value, d_2 _continuation) {
        return new MessageShower(this.presenter, _continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // rethrows if the coroutine was resumed with a failure
        F1.a_2.a0(value);
        // getViewState() is typed as MvpView here, so the cast is needed to reach showDialog. It
        // throws ClassCastException if the view is another type.
        MvpView viewState = this.presenter.getViewState();
        ((PairingChipView)viewState).showDialog(2131820625, (Integer)null);
        return n_2.a;
    }

}
