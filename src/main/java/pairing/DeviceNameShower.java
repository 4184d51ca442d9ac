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
 * Coroutine body that puts the device name into the title with false, where DemoTitleShower passes
 * a fixed text with true.
 */
public final class DeviceNameShower extends i_2 implements c_2 {
    public final PairingChipPresenter presenter;

    public DeviceNameShower(PairingChipPresenter _presenter, d_2 _continuation) {
        super(2, _continuation);
        this.presenter = _presenter;
    }

    @Override
    public final Object invoke(Object _coroutine_scope, Object _continuation) {
        ((DeviceNameShower) create(_coroutine_scope, (d_2) _continuation)).invokeSuspend(n_2.a);
        return n_2.a;
    }

    @Override
    public final d_2 create(Object _value, d_2 _continuation) {
        return new DeviceNameShower(this.presenter, _continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // rethrows if the coroutine was resumed with a failure
        F1.a_2.a0(value);
        PairingChipView viewState = this.presenter.getViewState();
        PairingChipFragmentArgs pairingState = this.presenter.pairingState;
        BluetoothDevice bluetoothDevice;
        // A null pairingState, a null device and a device with no name all give an empty title, so
        // showTitle never receives null.
        if (pairingState != null) {
            bluetoothDevice = pairingState.bluetoothDevice;
        } else {
            bluetoothDevice = null;
        }
        String name = null;
        if (bluetoothDevice != null) {
            name = bluetoothDevice.getName();
        }
        if(name == null){
            name = "";
        }
        viewState.showTitle(name, false);
        return n_2.a;
    }

}
