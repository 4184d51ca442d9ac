/*
 * Drives the fine-tuning sheet's progress views from one animator's lifecycle. At start it reveals
 * the car image held in resultViews, and at end it switches the views in progressViews to their
 * finished state. Cancel and repeat only check their argument for null. The two holders must carry
 * the views each callback reads: ivCarSuccess for resultViews, and the percent, apply, check,
 * description and status views for progressViews.
 */
package app.finetuning;

import android.animation.Animator;
import android.util.Log;
import android.view.View;

import app.ui.binding.FineTuningViewHolder;

import com.braleno.monte.R;
import com.braleno.monte.ui.common.dialogs.BottomSheetFineTuning;

public final class CalibrationAnimatorListener implements Animator.AnimatorListener {
    public final FineTuningViewHolder progressViews;
    public final FineTuningViewHolder resultViews;
    public final BottomSheetFineTuning sheet;

    public CalibrationAnimatorListener(BottomSheetFineTuning bottomSheetFineTuning, FineTuningViewHolder fineTuningViewHolder, FineTuningViewHolder fineTuningViewHolder2) {
        this.sheet = bottomSheetFineTuning;
        this.progressViews = fineTuningViewHolder;
        this.resultViews = fineTuningViewHolder2;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
        Log.d("fine_tuning", "onEnd");
        BottomSheetFineTuning bottomSheetFineTuning = this.sheet;
        // A null context means the sheet has no host any more. The view changes and the getString
        // lookup are skipped, because getString needs a context and would throw without one.
        if (bottomSheetFineTuning.getContext() != null) {
            FineTuningViewHolder fineTuningViewHolder = this.progressViews;
            View view = fineTuningViewHolder.clPercent;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "clPercent");
            // Visibility 8 is View.GONE and 0 is View.VISIBLE. The percent block and progress
            // description are hidden, and the apply block and check mark are shown. This is the
            // inverse of the reset TuningCompletionAction mode 0 performs.
            view.setVisibility(8);
            View view2 = fineTuningViewHolder.clApply;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "clApply");
            view2.setVisibility(0);
            View imageView = fineTuningViewHolder.ivCheck;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "ivCheck");
            imageView.setVisibility(0);
            View textView = fineTuningViewHolder.tvProgressDescription;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvProgressDescription");
            textView.setVisibility(8);
            fineTuningViewHolder.tvStatus.setText(bottomSheetFineTuning.getString(R.string.monte_done));
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
        // Made visible as soon as the animator starts, before any later frames, and logged so the
        // start and end of each run can be matched in the log.
        View imageView = this.resultViews.ivCarSuccess;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "ivCarSuccess");
        imageView.setVisibility(0);
        Log.d("fine_tuning", "onStart");
    }
}
