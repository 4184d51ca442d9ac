/*
 * Callback through which BleConnection delivers calibration, status and connection-lost events as
 * plain objects.
 */
package com.peldenia.rschip_ble.bluetooth;

public interface BleEvent {
    void onEvent(Object event);
}
