/*
 * Supplies the GetStatus command text, framed by a leading newline and a closing NUL, under code
 * 5.
 */
package com.peldenia.rschip_ble.bluetooth.commands;

public class BluetoothCommandGetStatus extends BluetoothCommand {

    @Override
    public String getCommand() {
        return "\nGetStatus\0";
    }

    @Override
    public int getCode() {
        return 5;
    }
}
