/*
 * Lets a BluetoothGatt update be run later as a Runnable, passing the stored callback and gatt to
 * the callback class's static handler.
 */
package com.peldenia.rschip_ble.bluetooth;

import android.bluetooth.BluetoothGatt;

public final class GattCallbackRunnable implements Runnable {
    public final BleConnection.GattCallback callback;
    public final BluetoothGatt gatt;

    public GattCallbackRunnable(BleConnection.GattCallback callback,
                         BluetoothGatt gatt) {
        this.callback = callback;
        this.gatt = gatt;
    }

    @Override
    public final void run() {
        BleConnection.GattCallback.handleGattUpdate(callback, gatt);
    }
}
