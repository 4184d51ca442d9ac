package app.ui.pairing;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.braleno.monte.ui.fragment.auth.pairing.search.SearchingDevicesFragment;

/**
 * Receiver chosen by action; action 0 restarts the chip search once Bluetooth is on. The target
 * must have the type that the action casts to, or a ClassCastException follows.
 */
public final class SearchReceiver extends BroadcastReceiver {
    public final int action;
    public final Object target;

    public SearchReceiver(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(final Context context, Intent intent) {
        switch (this.action) {
            case 0:
                // Action 0 starts the scan only if the default adapter is already enabled.
                // Otherwise the broadcast is ignored.
                if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    String[] permissions = SearchingDevicesFragment.requiredPermissions;
                    ((SearchingDevicesFragment) this.target).startBleScan();
                    return;
                }
                return;
            // The other actions were the image loader's connectivity and broadcast receivers, whose
            // classes the library keeps to itself; nothing here registers them.
            default:
                return;
        }
    }
}
