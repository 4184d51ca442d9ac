/*
 * BLE scan callback that sends each result whose device has a non-blank name to the fragment's
 * presenter, as a device-list update with no chip.
 */
package app.ui.pairing;

import kotlin.text.StringsKt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.braleno.monte.presentation.presenter.pairing.search.SearchingDevicesPresenter;
import com.braleno.monte.ui.fragment.auth.pairing.search.SearchingDevicesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceScanCallback extends ScanCallback {
    public final SearchingDevicesFragment fragment;

    public DeviceScanCallback(SearchingDevicesFragment searchingDevicesFragment) {
        this.fragment = searchingDevicesFragment;
    }

    @Override
    public final void onScanResult(int i, ScanResult scanResult) {
        super.onScanResult(i, scanResult);
        BluetoothDevice device = scanResult != null ? scanResult.getDevice() : null;
        String name = device != null ? device.getName() : null;
        // A null result, a null device, or a null or whitespace-only name such as "  " is ignored
        // before the presenter is touched.
        if (name == null || StringsKt.isBlank(name)) {
            return;
        }
        SearchingDevicesPresenter searchingDevicesPresenter = this.fragment.presenter;
        // presenter is a late-initialised property; if it is still unset,
        // UninitializedPropertyAccessException is thrown and the throw null after it is never
        // reached.
        if (searchingDevicesPresenter != null) {
            searchingDevicesPresenter.updateDeviceList(scanResult.getDevice(), null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }
}
