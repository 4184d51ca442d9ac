/*
 * Holds the device's status fields, filled by parseStatus from a single space-separated status
 * string; getters read the last parsed values, and the few setters let callers override mode,
 * firmware mode and reconfiguration count.
 */
package com.peldenia.rschip_ble.bluetooth;

public class DeviceStatus {
    public static final String MODE_STOCK = "stc";
    public static final String MODE_ECO = "eco";
    public static final String MODE_SPORT = "spt";
    public static final String MODE_SPORTPLUS = "spp";
    private String softwareVersion;
    private String softwareSubversion;
    private String modification = "";
    /**
     * Starts as "spp", the same value as MODE_SPORTPLUS, until a parse or setMode replaces it.
     */
    private String mode = "spp";
    private int reconfCount = 1;
    private String program1;
    private String program2;
    private String program3;
    private String programVersion = "";
    private String FWMode = "";

    public String getFWMode() {
        return FWMode;
    }

    public void setFWMode(String FWMode) {
        this.FWMode = FWMode;
    }

    public String getModification() {
        return modification;
    }

    public int getReconfCount() {
        return reconfCount;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getProgramVersion() {
        return programVersion;
    }

    public String getProgram1() {
        return program1;
    }

    public String getProgram2() {
        return program2;
    }

    public String getProgram3() {
        return program3;
    }

    public void setReconfCount(int reconfCount) {
        this.reconfCount = reconfCount;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getSoftwareSubversion() {
        return softwareSubversion;
    }

    public DeviceStatus() {

    }

    /**
     * Reads fixed-width fields and space-delimited tokens in order. For example, "12 34 ABC 7
     * aaabbbccc spp x" gives version "12", subversion "34", modification "000000000000ABC",
     * programVersion "7", programs "aaa"/"bbb"/"ccc" and mode "spp".
     */
    public boolean parseStatus(String status) {
        if (status == null) return false;
        if (status.isEmpty()) return false;

        String tmp;
        try {
            softwareVersion = status.substring(0, 2);
            // Skips the two version characters and the one separator after them.
            tmp = status.substring(3);
            softwareSubversion = tmp.substring(0, 2);
            tmp = tmp.substring(3);
            modification = tmp.substring(0, tmp.indexOf(" "));

            while (modification.length() < 15) modification = "0" + modification;

            tmp = tmp.substring(tmp.indexOf(" ") + 1);

            programVersion = tmp.substring(0, tmp.indexOf(" "));

            tmp = tmp.substring(tmp.indexOf(" ") + 1);
            program1 = tmp.substring(0, 3);
            tmp = tmp.substring(3);
            program2 = tmp.substring(0, 3);
            tmp = tmp.substring(3);
            program3 = tmp.substring(0, 3);
            // Skips the three characters of program3 plus the one separator after them.
            tmp = tmp.substring(4);
            // Mode must be followed by a space; otherwise indexOf gives -1 and substring throws.
            mode = tmp.substring(0, tmp.indexOf(" "));
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return true;
    }


}
