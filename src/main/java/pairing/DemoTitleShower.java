/*
 * Coroutine body that puts the pairing view into its connecting state with a fixed title literal
 * and the flag set to true. invoke creates a new instance for the supplied continuation and runs
 * invokeSuspend synchronously, returning Unit.INSTANCE.
 */
package pairing;

import kotlin.coroutines.Continuation;

import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

public final class DemoTitleShower extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PairingChipPresenter presenter;

    public DemoTitleShower(PairingChipPresenter _presenter, Continuation _continuation) {
        super(2, _continuation);
        this.presenter = _presenter;
    }

    @Override
    public final Object invoke(Object _coroutine_scope, Object _continuation) {
        ((DemoTitleShower) create(_coroutine_scope, (Continuation) _continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object _value, Continuation _continuation) {
        return new DemoTitleShower(this.presenter, _continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // rethrows if the coroutine was resumed with a failure
        ResultKt.throwOnFailure(value);
        // Nothing is read from presenter state here: the title is constant and the flag is true,
        // while DeviceNameShower passes false.
        this.presenter.getViewState().showChipConnecting("Acme Demo", true);
        return Unit.INSTANCE;
    }

}
