package pairing;

import app.coroutines.context.d_2;

import com.braleno.monte.entity.db.profile.Chip;
import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter;

import d6.i_2;

import app.functional.c_2;

import view.PairingChipView;

import X5.n_2;

/**
 * Coroutine body that shows the demo chip's name on the pairing view. create() builds a fresh
 * instance per call, so each run gets its own continuation.
 */
public final class ChipNameUpdater extends i_2 implements c_2 {
    public final PairingChipPresenter presenter;

    public ChipNameUpdater(PairingChipPresenter _presenter, d_2 _continuation) {
        super(2, _continuation);
        this.presenter = _presenter;
    }

    @Override
    public final Object invoke(Object _coroutine_scope, Object _continuation) {
        ((ChipNameUpdater) create(_coroutine_scope, (d_2) _continuation)).invokeSuspend(n_2.a);
        return n_2.a;
    }

    @Override
    public final d_2 create(Object _value, d_2 _continuation) {
        return new ChipNameUpdater(this.presenter, _continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // rethrows if the coroutine was resumed with a failure
        F1.a_2.a0(value);
        PairingChipView viewState = this.presenter.getViewState();
        Chip demoChip = this.presenter.pairingState.demoChip;
        String name;
        // A missing demo chip and a chip whose name is null both end in an empty string, so
        // showName never receives null.
        if (demoChip == null || (name = demoChip.getName()) == null) {
            name = "";
        }
        viewState.showName(name);
        return n_2.a;
    }

}
