/*
 * Error event for a lost connection, giving the parent's ERROR_CONNECTION_LOST code and a fixed
 * English description.
 */
package com.peldenia.rschip_ble.bluetooth.events.errors;

public class EventBluetoothErrorConnectionLost extends EventBluetoothError {
    public EventBluetoothErrorConnectionLost() {
    }

    @Override
    public int getCode() {
        return ERROR_CONNECTION_LOST;
    }

    @Override
    public String getDescription() {
        return "Connection lost";
    }
}
