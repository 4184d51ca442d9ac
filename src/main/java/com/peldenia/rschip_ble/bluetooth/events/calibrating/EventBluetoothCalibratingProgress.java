/*
 * Immutable event holding a calibration percentage; the value is kept exactly as given, with no
 * range check.
 */
package com.peldenia.rschip_ble.bluetooth.events.calibrating;

/**
 * Calibration progress in percent, as parsed from a "Cal NN%" message.
 */
public class EventBluetoothCalibratingProgress {
    private final int progress;

    public EventBluetoothCalibratingProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
