/*
 * Supplies the GetDevId command text, framed by a leading newline and a closing NUL, under code 6.
 */
package com.peldenia.rschip_ble.bluetooth.commands;

public class BluetoothCommandGetDevId extends BluetoothCommand {

    @Override
    public String getCommand() {
        return "\nGetDevId\0";
    }

    @Override
    public int getCode() {
        return 6;
    }
}
