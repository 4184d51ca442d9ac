/*
 * Supplies the GetFWMode command text, framed by a leading newline and a closing NUL, under code
 * 10.
 */
package com.peldenia.rschip_ble.bluetooth.commands;

public class BluetoothCommandGetFWMode extends BluetoothCommand {

    @Override
    public String getCommand() {
        return "\nGetFWMode\0";
    }

    @Override
    public int getCode() {
        return 10;
    }
}
