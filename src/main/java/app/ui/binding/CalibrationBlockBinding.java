/*
 * Holds the calibration block sheet's views for code that drives its button, check mark and car
 * progress track. The constructor copies each argument into a final field in declaration order and
 * checks nothing, so a null argument surfaces only when that field is used.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of bottom_sheet_calibration_block; the root is also the container. progressStart is the car,
 * progressFill its filled copy and progressIndicator the percentage above it.
 */
public final class CalibrationBlockBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final ConstraintLayout container;
    public final ConstraintLayout progressIndicator;
    public final AppCompatImageView progressStart;
    public final AppCompatImageView progressFill;
    public final AppCompatImageView ivCheck;
    public final MaterialTextView tvTitle;
    public final MaterialTextView tvPercent;

    /**
     * Three image views and then two text views sit next to each other in the parameters; passing
     * progressFill where progressStart belongs compiles and silently swaps the car and its filled
     * copy.
     */
    public CalibrationBlockBinding(ConstraintLayout root, MaterialButton button, ConstraintLayout container, ConstraintLayout progressIndicator, AppCompatImageView progressStart, AppCompatImageView progressFill, AppCompatImageView ivCheck, MaterialTextView tvTitle, MaterialTextView tvPercent) {
        this.root = root;
        this.button = button;
        this.container = container;
        this.progressIndicator = progressIndicator;
        this.progressStart = progressStart;
        this.progressFill = progressFill;
        this.ivCheck = ivCheck;
        this.tvTitle = tvTitle;
        this.tvPercent = tvPercent;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
