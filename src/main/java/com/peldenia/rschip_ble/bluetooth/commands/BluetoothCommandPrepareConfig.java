/*
 * Supplies the PrepareConfig command text, framed by a leading newline and a closing NUL, under
 * code 3.
 */
package com.peldenia.rschip_ble.bluetooth.commands;

public class BluetoothCommandPrepareConfig extends BluetoothCommand {

    @Override
    public String getCommand() {
        return "\nPrepareConfig\0";
    }

    @Override
    public int getCode() {
        return 3;
    }
}
