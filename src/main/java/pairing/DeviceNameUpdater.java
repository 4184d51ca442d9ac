/*
 * Reads presenter.pairingState, takes its bluetoothDevice and that device's name, and passes the
 * result to showPairingChip on the view state. create copies only the presenter into a new
 * instance for each continuation, and invoke discards the value invokeSuspend returns.
 */
package pairing;

import kotlin.coroutines.Continuation;

import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter;

import android.bluetooth.BluetoothDevice;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import pairing.connecting.PairingChipFragmentArgs;

import view.PairingChipView;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Coroutine body that shows the connected Bluetooth device's name on the pairing view. invoke runs
 * it at once and returns Unit.INSTANCE.
 */
public final class DeviceNameUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PairingChipPresenter presenter;

    public DeviceNameUpdater(PairingChipPresenter _presenter, Continuation _continuation) {
        super(2, _continuation);
        this.presenter = _presenter;
    }

    @Override
    public final Object invoke(Object _coroutine_scope, Object _continuation) {
        ((DeviceNameUpdater) create(_coroutine_scope, (Continuation) _continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object _value, Continuation _continuation) {
        // The scope argument _value is not used.
        return new DeviceNameUpdater(this.presenter, _continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // rethrows if the coroutine was resumed with a failure
        ResultKt.throwOnFailure(value);
        PairingChipView viewState = this.presenter.getViewState();
        PairingChipFragmentArgs pairingState = this.presenter.pairingState;
        BluetoothDevice bluetoothDevice;
        // A null state leaves the device null, which skips the getName call below.
        if (pairingState != null) {
            bluetoothDevice = pairingState.bluetoothDevice;
        } else {
            bluetoothDevice = null;
        }
        String name = null;

        if (bluetoothDevice != null) {
            name = bluetoothDevice.getName();
        }
        // getName can return null as well; in every null case showPairingChip gets "" rather than
        // null.
        if (name == null) {
            name = "";
        }
        viewState.showPairingChip(name);
        return Unit.INSTANCE;
    }

}
