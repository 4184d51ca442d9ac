/*
 * Builds a SetFWMode command whose text carries the given mode, under code 9.
 */
package com.peldenia.rschip_ble.bluetooth.commands;

public class BluetoothCommandSetFWMode extends BluetoothCommand {

    private String command;

    public BluetoothCommandSetFWMode(String fwMode) {
        // The text is fixed at construction, with the mode after one space; a null mode becomes
        // the word null.
        command = "\nSetFWMode " + fwMode + "\0";
    }

    @Override
    public String getCommand() {
        return command;
    }

    @Override
    public int getCode() {
        return 9;
    }
}
