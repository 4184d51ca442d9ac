/*
 * Wraps a BleConnection and an operation number so that work on that connection can be handed off
 * as a Runnable; run calls one of two static BleConnection methods and keeps no state beyond these
 * two final fields.
 */
package com.peldenia.rschip_ble.bluetooth;

public final class ConnectionOpRunnable implements Runnable {
    public final int operation;
    public final BleConnection connection;

    public ConnectionOpRunnable(BleConnection connection, int operation) {
        this.operation = operation;
        this.connection = connection;
    }

    @Override
    public final void run() {
        // operation 0 runs the first task, any other value the second one
        switch (this.operation) {
            case 0:
                BleConnection.runPrimaryTask(connection);
                break;
            default:
                BleConnection.runSecondaryTask(connection);
                break;
        }

    }
}
