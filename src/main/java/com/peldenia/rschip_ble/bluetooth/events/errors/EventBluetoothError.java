/*
 * Base type for Bluetooth error events; subclasses supply a numeric code and a text description,
 * and ERROR_ constants give the numeric codes.
 */
package com.peldenia.rschip_ble.bluetooth.events.errors;

public abstract class EventBluetoothError {
    public static final int ERROR_UNDEFINED = 0;
    public static final int ERROR_TIMEOUT = 1;
    public static final int ERROR_NOT_RESPONDING = 2;
    public static final int ERROR_CONNECTION_LOST = 3;

    public abstract int getCode();
    public abstract String getDescription();
}
