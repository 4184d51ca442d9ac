package app.slidingpane;

import app.jobs.BluetoothScanJob;

import androidx.window.layout.B_2;
import androidx.window.layout.v_2;

import app.compat.Dispatcher;
import app.runtime.RuntimeChecks;

import java.util.concurrent.Executor;

public final class LayoutInfoHolder {
    public final B_2 layoutComponent;
    public final Executor executor;
    public Dispatcher consumer;
    public BluetoothScanJob pendingInfo;

    public LayoutInfoHolder(v_2 component, Executor executor) {
        // Only the executor is null-checked; the component is stored as given.
        RuntimeChecks.checkNotNull("executor", executor);
        this.layoutComponent = component;
        this.executor = executor;
    }
}
