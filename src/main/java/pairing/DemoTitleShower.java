package pairing;

import app.coroutines.context.d_2;

import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter;

import d6.i_2;

import app.functional.c_2;

import X5.n_2;

/**
 * Coroutine body that sets a fixed title without reading pairingState or any device.
 */
public final class DemoTitleShower extends i_2 implements c_2 {
    public final PairingChipPresenter presenter;

    public DemoTitleShower(PairingChipPresenter _presenter, d_2 _continuation) {
        super(2, _continuation);
        this.presenter = _presenter;
    }

    @Override
    public final Object invoke(Object _coroutine_scope, Object _continuation) {
        ((DemoTitleShower) create(_coroutine_scope, (d_2) _continuation)).invokeSuspend(n_2.a);
        return n_2.a;
    }

    @Override
    public final d_2 create(Object _value, d_2 _continuation) {
        return new DemoTitleShower(this.presenter, _continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // rethrows if the coroutine was resumed with a failure
        F1.a_2.a0(value);
        // Passes true, where DeviceNameShower passes false with the device name. The text is a
        // literal, so it never comes out empty.
        this.presenter.getViewState().showTitle("Acme Demo", true);
        return n_2.a;
    }

}
