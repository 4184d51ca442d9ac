/*
 * Stores a ConstraintLayout root and a SpeedometerView passed to the constructor. Nothing here
 * inflates or looks up views, so the caller supplies both; getRoot returns the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braleno.monte.ui.common.view.SpeedometerView;

public final class SpeedometerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SpeedometerView speedometer;

    public SpeedometerBinding(
        @NonNull ConstraintLayout root,
        @NonNull SpeedometerView speedometer
    ) {
        this.root = root;
        this.speedometer = speedometer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
