/*
 * Reports an outcome either as an error with no detail or as success carrying a string.
 */
package com.peldenia.rschip_ble.bluetooth;

public interface BleCallback {
    void error();

    void success(String str);
}
