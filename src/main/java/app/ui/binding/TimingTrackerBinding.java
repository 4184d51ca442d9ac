/*
 * Stores a ConstraintLayout root and a TimingTrackerVIew given to the constructor. Nothing here
 * inflates or finds views, so the caller provides both, and getRoot returns the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braleno.monte.ui.common.view.TimingTrackerVIew;

public final class TimingTrackerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TimingTrackerVIew timingTracker;

    public TimingTrackerBinding(
        @NonNull ConstraintLayout root,
        @NonNull TimingTrackerVIew timingTracker
    ) {
        this.root = root;
        this.timingTracker = timingTracker;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
