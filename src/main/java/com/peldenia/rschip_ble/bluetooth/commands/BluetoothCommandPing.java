/*
 * Supplies the Ping command text, framed by a leading newline and a closing NUL, under code 0.
 */
package com.peldenia.rschip_ble.bluetooth.commands;

public class BluetoothCommandPing extends BluetoothCommand {

    @Override
    public String getCommand() {
        return "\nPing\0";
    }

    @Override
    public int getCode() {
        return 0;
    }
}
