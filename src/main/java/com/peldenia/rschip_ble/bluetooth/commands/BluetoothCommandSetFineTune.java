/*
 * Builds one fine-tune command whose value is looked up in a fixed table by row and column.
 */
package com.peldenia.rschip_ble.bluetooth.commands;

public class BluetoothCommandSetFineTune extends BluetoothCommand {

    // per entry: priority, fuel, load offset
    private static String offsets[][] = {
            {"0","0","0"},
            {"64","0","1"},
            {"128","0","1"},
            {"0","64","1"},
            {"110","110","1"},
            {"0","128","1"},
            {"110","110","1"},
            {"0","128","1"},

    };
    private String command;

    /**
     * pos picks the column (0 priority, 1 fuel, 2 load offset) and value the row (0 to 7). For
     * example, pos 1 and value 3 give "\nSet Fuel 64\0". Any other pos leaves command null, and a
     * value outside 0 to 7 throws.
     */
    public BluetoothCommandSetFineTune(int pos,int value) {

        if (pos==0)
        command = "\nSet Priority " + offsets[value][0] + "\0";

        if (pos==1)
            command = "\nSet Fuel " + offsets[value][1] + "\0";

        if (pos==2)
            command = "\nLoad Offset " + offsets[value][2] + "\0";
    }

    @Override
    public String getCommand() {
        return command;
    }

    @Override
    public int getCode() {
        return 11;
    }
}
