/*
 * Two-argument callback for the fine-tuning sheet that takes a String and a Bundle but uses
 * neither beyond null checks. Mode 0 resets the progress views to their running state and starts a
 * FineTuningWatcher coroutine in the presenter's scope, stamped with the current time. Any other
 * mode asks the presenter to update the connection. The view reset in mode 0 is the inverse of
 * what CalibrationAnimatorListener does when its animation ends.
 */
package app.finetuning;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.finetuning2.FineTuningWatcher;

import app.ui.binding.FineTuningViewHolder;

import com.braleno.monte.R;
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter;
import com.braleno.monte.ui.common.dialogs.BottomSheetFineTuning;

import java.util.Calendar;

public final class TuningCompletionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final BottomSheetFineTuning sheet;
    public final int mode;

    public TuningCompletionAction(BottomSheetFineTuning bottomSheetFineTuning, int i) {
        super(2);
        this.mode = i;
        this.sheet = bottomSheetFineTuning;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-String or non-Bundle argument fails here at the cast. A null one passes the cast
        // and then fails at checkNotNullParameter.
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
                BottomSheetFineTuning bottomSheetFineTuning = this.sheet;
                FineTuningViewHolder fineTuningViewHolder = bottomSheetFineTuning.binding;
                // A null binding skips only the view reset; the presenter work below still runs.
                if (fineTuningViewHolder != null) {
                    View imageView = fineTuningViewHolder.ivCarSuccess;
                    // Returns the car image to the start marker at 1 pixel wide, matching the
                    // state set up by PreDrawAction mode 1.
                    imageView.setX(fineTuningViewHolder.progressStart.getX());
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = 1;
                    imageView.setLayoutParams(layoutParams);
                    // Clears the sheet's speed-changed flag before the new run starts.
                    bottomSheetFineTuning.setSpeedChanged(false);
                    View clPercent = fineTuningViewHolder.clPercent;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clPercent, "clPercent");
                    // Visibility 0 is VISIBLE and 8 is GONE: the percent block and description are
                    // shown, and the apply block and check mark are hidden.
                    clPercent.setVisibility(0);
                    View clApply = fineTuningViewHolder.clApply;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clApply, "clApply");
                    clApply.setVisibility(8);
                    View ivCheck = fineTuningViewHolder.ivCheck;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivCheck, "ivCheck");
                    ivCheck.setVisibility(8);
                    View textView = fineTuningViewHolder.tvProgressDescription;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvProgressDescription");
                    textView.setVisibility(0);
                    // The status is set to the same monte_done string that the animation end also
                    // sets.
                    String string = bottomSheetFineTuning.getString(R.string.monte_done);
                    fineTuningViewHolder.tvStatus.setText(string);
                }
                FineTuningPresenter requirePresenter = bottomSheetFineTuning.requirePresenter();
                // The watcher gets the wall-clock time in milliseconds at the moment this callback
                // runs, with null as its third argument.
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                FineTuningWatcher fineTuningWatcher = new FineTuningWatcher(requirePresenter, timeInMillis, null);
                // Launched in the presenter's scope with no extra context and default start, so it
                // is scheduled at once and is cancelled along with that scope.
                kotlinx.coroutines.BuildersKt.launch(requirePresenter.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, fineTuningWatcher);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
                this.sheet.requirePresenter().updateConnect();
                return kotlin.Unit.INSTANCE;
        }
    }
}
