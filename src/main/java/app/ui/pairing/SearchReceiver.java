package app.ui.pairing;

import network.NetworkChangeListener;

import requests.PendingRequests;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import broadcast.BroadcastListener;

import com.bumptech.glide.l_2;
import com.braleno.monte.ui.fragment.auth.pairing.search.SearchingDevicesFragment;

import monitor.NetworkMonitor;

/**
 * One receiver type serves three roles chosen by action. The target must have the type that the
 * action casts to, or a ClassCastException follows.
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
            case 1:
                NetworkMonitor monitor = (NetworkMonitor) this.target;
                // Action 1 recomputes connectivity and reacts only to a change, so repeated
                // broadcasts with the same state do nothing.
                boolean wasConnected = monitor.isConnected;
                monitor.isConnected = NetworkMonitor.checkConnected(context);
                if (wasConnected != ((NetworkMonitor) this.target).isConnected) {
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + ((NetworkMonitor) this.target).isConnected);
                    }
                    NetworkMonitor changedMonitor = (NetworkMonitor) this.target;
                    NetworkChangeListener listener = changedMonitor.listener;
                    // Losing the connection changes nothing further. Regaining it restarts the
                    // pending requests while the request manager's lock is held.
                    if (!changedMonitor.isConnected) {
                        listener.getClass();
                        return;
                    }
                    synchronized ((l_2) listener.requestManager) {
                        ((PendingRequests) listener.pendingRequests).restartRequests();
                    }
                    return;
                }
                return;
            // Any other action value forwards the broadcast to the listener.
            default:
                ((BroadcastListener) this.target).onBroadcast();
                return;
        }
    }
}
