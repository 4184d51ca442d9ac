/*
 * Event with no data that marks an interrupted calibration.
 */
package com.peldenia.rschip_ble.bluetooth.events.calibrating;

public class EventBluetoothCalibratingInterrupted {
    public EventBluetoothCalibratingInterrupted() {
    }
}
