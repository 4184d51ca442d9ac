/*
 * Reports a connection attempt's outcome: success on the first FW-mode reply, failure when close
 * runs before that.
 */
package com.peldenia.rschip_ble.bluetooth;

public interface BluetoothConnectionInterface {
    void connectionSuccess();

    void connectionFailed();
}
