/*
 * Base type for the text commands sent to the device: each subclass builds the command string and
 * reports a numeric code, and the public fields carry the per-command write state and retry count.
 */
package com.peldenia.rschip_ble.bluetooth.commands;

import com.peldenia.rschip_ble.bluetooth.BleCallback;

public abstract class BluetoothCommand {
    public static final int COMMAND_PING = 0;
    public static final int COMMAND_AUTH = 1;
    public static final int COMMAND_RESET = 2;
    public static final int COMMAND_PREPARE_CONFIG = 3;
    public static final int COMMAND_CONFIGURE = 4;
    public static final int COMMAND_GET_STATUS = 5;
    public static final int COMMAND_GET_DEVICE_ID = 6;
    public static final int COMMAND_SET_MODE = 7;
    public static final int COMMAND_RESTORE = 8;
    public static final int COMMAND_SETFWMODE = 9;
    public static final int COMMAND_GETFWMODE = 10;
    public static final int COMMAND_SETFINETUNE = 11;



    public BleCallback callback;


    /**
     * Values used for writeSuccessful.
     */
    public static final int WRITE_PENDING = -1;
    public static final int WRITE_STARTED = 0;
    public static final int WRITE_SUCCESFULL = 1;
    public static final int WRITE_TIMEOUT = 2;

    /**
     * Starts at -1, the same value as WRITE_PENDING.
     */
    public int writeSuccessful = -1;
    public int retryCount = 0;

    public abstract String getCommand();

    /**
     * In the shown subclasses the code equals the matching COMMAND_ constant, such as 1 for
     * COMMAND_AUTH.
     */
    public abstract int getCode();


}
