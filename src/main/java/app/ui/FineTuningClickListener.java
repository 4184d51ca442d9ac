/*
 * Click handler for the fine-tuning preview screen whose behaviour is chosen by the kind passed at
 * construction. Kind 0 pushes the presenter's preview items into its view state. Any other kind
 * opens a BottomSheetFineTuning dialog through the fragment's child fragment manager.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPreviewPresenter;
import com.braleno.monte.ui.common.dialogs.BottomSheetFineTuning;
import com.braleno.monte.ui.fragment.home.settings.monte_gt.fine_tuning.FineTuningPreviewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FineTuningClickListener implements View.OnClickListener {
    public FineTuningClickListener(FineTuningPreviewFragment fineTuningPreviewFragment, int kind) {
        this.kind = kind;
        this.fragment = fineTuningPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is a distinct case; every other value, such as 1, falls to the dialog branch.
        switch (this.kind) {
            case 0:
                FineTuningPreviewFragment fineTuningPreviewFragment = this.fragment;
                Intrinsics.checkNotNullParameter(fineTuningPreviewFragment, "this$0");
                FineTuningPreviewPresenter fineTuningPreviewPresenter = fineTuningPreviewFragment.presenter;
                if (fineTuningPreviewPresenter != null) {
                    fineTuningPreviewPresenter.getViewState().setItems(fineTuningPreviewPresenter.getPreviewItems());
                    return;
                }
                // Reached when the presenter was read before being set. The helper throws, so the
                // following throw null never runs.
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;

            default:
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BottomSheetFineTuning bottomSheetFineTuning = new BottomSheetFineTuning();
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                bottomSheetFineTuning.show(childFragmentManager, "BottomSheetFineTuning");
                return;
        }
    }

    public final int kind;
    public final FineTuningPreviewFragment fragment;
}
