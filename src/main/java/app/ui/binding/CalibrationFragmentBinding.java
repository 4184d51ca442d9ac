/*
 * Holds only the progress-track views of the calibration screen, the subset that the track-drawing
 * code touches. It shares no supertype with CalibrationBlockBinding beyond ViewBinding, so code
 * serving both must accept each type separately or take the individual views.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the calibration screen's progress track, as PreDrawAction mode 5 and ProgressUpdater
 * read them: progressStart is the car, progressFill its filled copy and progressIndicator the
 * percentage above it, like CalibrationBlockBinding.
 */
public final class CalibrationFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ConstraintLayout progressIndicator;
    public final AppCompatImageView progressStart;
    public final AppCompatImageView progressFill;
    public final MaterialTextView tvPercent;

    /**
     * As in the block binding, argument order alone decides which image is the car and which the
     * fill; the constructor keeps whatever it is given.
     */
    public CalibrationFragmentBinding(ConstraintLayout root, ConstraintLayout container, ConstraintLayout progressIndicator, AppCompatImageView progressStart, AppCompatImageView progressFill, MaterialTextView tvPercent) {
        this.root = root;
        this.container = container;
        this.progressIndicator = progressIndicator;
        this.progressStart = progressStart;
        this.progressFill = progressFill;
        this.tvPercent = tvPercent;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
