/*
 * Bundles a window info tracker with an executor, a folding-feature change listener and a pending
 * Job as public fields. The constructor rejects a null executor but accepts a null tracker, and
 * the listener and job start out null.
 */
package app.slidingpane;

import kotlinx.coroutines.Job;

import androidx.slidingpanelayout.widget.FoldingFeatureObserver;
import androidx.window.layout.WindowInfoTracker;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

public final class LayoutInfoHolder {
    public final WindowInfoTracker layoutComponent;
    public final Executor executor;
    public FoldingFeatureObserver.OnFoldingFeatureChangeListener consumer;
    public Job pendingInfo;

    public LayoutInfoHolder(WindowInfoTracker component, Executor executor) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.layoutComponent = component;
        this.executor = executor;
    }
}
