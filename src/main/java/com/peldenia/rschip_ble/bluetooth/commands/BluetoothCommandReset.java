/*
 * Supplies the Reset command text, framed by a leading newline and a closing NUL, under code 2.
 */
package com.peldenia.rschip_ble.bluetooth.commands;

public class BluetoothCommandReset extends BluetoothCommand {

    @Override
    public String getCommand() {
        return "\nReset\0";
    }

    @Override
    public int getCode() {
        return 2;
    }
}
