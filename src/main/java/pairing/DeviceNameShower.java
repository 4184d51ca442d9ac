/*
 * Coroutine body that shows the connecting state with the paired Bluetooth device's name and the
 * flag set to false. It walks presenter.pairingState to its bluetoothDevice, takes the name and
 * hands it to showChipConnecting. invoke runs this synchronously through a fresh instance from
 * create and returns Unit.INSTANCE.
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

public final class DeviceNameShower extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PairingChipPresenter presenter;

    public DeviceNameShower(PairingChipPresenter _presenter, Continuation _continuation) {
        super(2, _continuation);
        this.presenter = _presenter;
    }

    @Override
    public final Object invoke(Object _coroutine_scope, Object _continuation) {
        ((DeviceNameShower) create(_coroutine_scope, (Continuation) _continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object _value, Continuation _continuation) {
        return new DeviceNameShower(this.presenter, _continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // rethrows if the coroutine was resumed with a failure
        ResultKt.throwOnFailure(value);
        PairingChipView viewState = this.presenter.getViewState();
        PairingChipFragmentArgs pairingState = this.presenter.pairingState;
        BluetoothDevice bluetoothDevice;
        // Each step of the chain may be null: no pairing state gives no device, and
        // BluetoothDevice.getName returns null when the name is unavailable.
        if (pairingState != null) {
            bluetoothDevice = pairingState.bluetoothDevice;
        } else {
            bluetoothDevice = null;
        }
        String name = null;
        if (bluetoothDevice != null) {
            name = bluetoothDevice.getName();
        }
        // All three null cases end as an empty string; for example, a null pairingState gives
        // showChipConnecting("", false).
        if(name == null){
            name = "";
        }
        viewState.showChipConnecting(name, false);
        return Unit.INSTANCE;
    }

}
