/*
 * Builds a SetMode command for the given mode string.
 */
package com.peldenia.rschip_ble.bluetooth.commands;

public class BluetoothCommandSetMode extends BluetoothCommand {


    private String command;

    public BluetoothCommandSetMode(String mode) {
        // Mode "eco" gives "\nSetMode eco +00+00+00\0".
        command = "\nSetMode " + mode + " +00+00+00\0";
    }

    @Override
    public String getCommand() {
        return command;
    }

    @Override
    public int getCode() {
        return 7;
    }
}
