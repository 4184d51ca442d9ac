/*
 * Callback that receives BleConnection's trimmed device-id reply whenever one arrives.
 */
package com.peldenia.rschip_ble.bluetooth;

public interface BleSerialNumber {
    void onSerialNumber(String serialNumber);
}
