/*
 * Coroutine body that shows the demo chip's name on the pairing view through showPairingChip.
 * invoke builds a fresh copy bound to the given continuation via create and runs invokeSuspend
 * straight away. Since the body never suspends, the view call finishes before invoke returns
 * Unit.INSTANCE.
 */
package pairing;

import kotlin.coroutines.Continuation;

import com.braleno.monte.entity.db.profile.Chip;
import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import view.PairingChipView;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ChipNameUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PairingChipPresenter presenter;

    public ChipNameUpdater(PairingChipPresenter _presenter, Continuation _continuation) {
        super(2, _continuation);
        this.presenter = _presenter;
    }

    @Override
    public final Object invoke(Object _coroutine_scope, Object _continuation) {
        ((ChipNameUpdater) create(_coroutine_scope, (Continuation) _continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object _value, Continuation _continuation) {
        // The scope argument is ignored; only the presenter is carried over to the new instance.
        return new ChipNameUpdater(this.presenter, _continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // rethrows if the coroutine was resumed with a failure
        ResultKt.throwOnFailure(value);
        PairingChipView viewState = this.presenter.getViewState();
        Chip demoChip = this.presenter.pairingState.demoChip;
        String name;
        // A missing chip and a chip with no name both fall back to an empty string, so
        // showPairingChip never receives null.
        if (demoChip == null || (name = demoChip.getName()) == null) {
            name = "";
        }
        viewState.showPairingChip(name);
        return Unit.INSTANCE;
    }

}
