/*
 * Holds the fine tuning sheet's views: car images, check mark, progress bar, percent and status
 * texts, and the cancel and apply controls. Twelve constructor arguments fill twelve fields and
 * three more fields are copied from them, so fifteen names cover twelve views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of bottom_sheet_fine_tuning; the root is also the content layout.
 */
public final class FineTuningViewHolder implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clApply;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout clPercent;
    public final AppCompatImageView ivCarForeground;
    public final AppCompatImageView ivCarSuccess;
    public final AppCompatImageView ivCheck;
    public final ProgressBar progressBar;
    public final MaterialTextView tvCancel;
    public final MaterialTextView tvApplyLabel;
    public final MaterialTextView tvPercent;
    public final MaterialTextView tvProgressDescription;
    /** The same views under the names PreDrawAction and TuningCompletionAction use. */
    public final AppCompatImageView progressStart;
    public final ConstraintLayout container;
    public final MaterialTextView tvStatus;

    /**
     * Three layouts, three image views and four text views after root arrive as runs of same-typed
     * parameters, so misordered arguments compile and bind fields to the wrong views.
     */
    public FineTuningViewHolder(ConstraintLayout root, ConstraintLayout clApply, ConstraintLayout contentLayout, ConstraintLayout clPercent, AppCompatImageView ivCarForeground, AppCompatImageView ivCarSuccess, AppCompatImageView ivCheck, ProgressBar progressBar, MaterialTextView tvCancel, MaterialTextView tvApplyLabel, MaterialTextView tvPercent, MaterialTextView tvProgressDescription) {
        this.root = root;
        this.clApply = clApply;
        this.contentLayout = contentLayout;
        this.clPercent = clPercent;
        this.ivCarForeground = ivCarForeground;
        this.ivCarSuccess = ivCarSuccess;
        this.ivCheck = ivCheck;
        this.progressBar = progressBar;
        this.tvCancel = tvCancel;
        this.tvApplyLabel = tvApplyLabel;
        this.tvPercent = tvPercent;
        this.tvProgressDescription = tvProgressDescription;
        // These copies read the parameters, not the fields, so their place among the assignments
        // does not matter; removing them leaves the alias fields null.
        this.progressStart = ivCarForeground;
        this.container = contentLayout;
        // With both names on one view, setting tvStatus's text changes what tvApplyLabel displays,
        // and hiding container hides contentLayout.
        this.tvStatus = tvApplyLabel;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
