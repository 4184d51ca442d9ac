/*
 * Builds a ConfigS command once, in the constructor, from six string arguments.
 */
package com.peldenia.rschip_ble.bluetooth.commands;

public class BluetoothCommandConfigure extends BluetoothCommand {
    private String command;

    public BluetoothCommandConfigure(String berPrio1, String berPrio2, String berPrio3, String fuelPrio1, String fuelPrio2, String fuelPrio3) {
        // Arguments "a","b","c","d","e","f" give "\nConfigS a b cde f\0"; berPrio3, fuelPrio1 and
        // fuelPrio2 are joined without spaces.
        command = "\nConfigS " + berPrio1 + " " + berPrio2 + " " + berPrio3 + fuelPrio1 + fuelPrio2 + " " + fuelPrio3 + "\0";
    }

    @Override
    public String getCommand() {
        return command;
    }

    @Override
    public int getCode() {
        return 4;
    }
}
