/*
 * Builds the authentication command from the given password.
 */
package com.peldenia.rschip_ble.bluetooth.commands;

public class BluetoothCommandAuth extends BluetoothCommand {


    private String password;

    public BluetoothCommandAuth(String password) {
        this.password = password;
    }

    @Override
    public String getCommand() {
        // Framed like the other commands, with a leading newline and a trailing NUL.
        return "\nAuth " + password + "\0";
    }

    @Override
    public int getCode() {
        return 1;
    }
}
