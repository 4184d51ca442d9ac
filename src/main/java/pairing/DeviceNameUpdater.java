package pairing;

import app.coroutines.context.d_2;

import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter;

import android.bluetooth.BluetoothDevice;

import d6.i_2;

import app.functional.c_2;

import pairing.connecting.PairingChipFragmentArgs;

import view.PairingChipView;

import X5.n_2;

/**
 * Coroutine body that shows the connected Bluetooth device's name on the pairing view. invoke runs
 * it at once and returns n_2.a.
 */
public final class DeviceNameUpdater extends i_2 implements c_2 {
    public final PairingChipPresenter presenter;

    public DeviceNameUpdater(PairingChipPresenter _presenter, d_2 _continuation) {
        super(2, _continuation);
        this.presenter = _presenter;
    }

    @Override
    public final Object invoke(Object _coroutine_scope, Object _continuation) {
        ((DeviceNameUpdater) create(_coroutine_scope, (d_2) _continuation)).invokeSuspend(n_2.a);
        return n_2.a;
    }

    @Override
    public final d_2 create(Object _value, d_2 _continuation) {
        return new DeviceNameUpdater(this.presenter, _continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // rethrows if the coroutine was resumed with a failure
        F1.a_2.a0(value);
        PairingChipView viewState = this.presenter.getViewState();
        PairingChipFragmentArgs pairingState = this.presenter.pairingState;
        BluetoothDevice bluetoothDevice;
        // A null pairingState, a null device and a device without a name all fall through to the
        // empty string below.
        if (pairingState != null) {
            bluetoothDevice = pairingState.bluetoothDevice;
        } else {
            bluetoothDevice = null;
        }
        String name = null;

        if (bluetoothDevice != null) {
            // getName() can return null, for example before the remote name is known.
            name = bluetoothDevice.getName();
        }
        if (name == null) {
            name = "";
        }
        viewState.showName(name);
        return n_2.a;
    }

}
