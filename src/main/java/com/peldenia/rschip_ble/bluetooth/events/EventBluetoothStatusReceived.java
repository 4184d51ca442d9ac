/*
 * Event carrying an integer mode value, fixed when it is created.
 */
package com.peldenia.rschip_ble.bluetooth.events;

public class EventBluetoothStatusReceived
{
    private final int mode;


    public EventBluetoothStatusReceived(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
