package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPreviewPresenter;
import com.braleno.monte.ui.common.dialogs.BottomSheetFineTuning;
import com.braleno.monte.ui.fragment.home.settings.monte_gt.fine_tuning.FineTuningPreviewFragment;

import k6.h_2;

/**
 * One listener class for two buttons: kind 0 reloads the preview items, any other kind opens the
 * fine-tuning bottom sheet.
 */
public final class FineTuningClickListener implements View.OnClickListener {
    public FineTuningClickListener(FineTuningPreviewFragment fineTuningPreviewFragment, int kind) {
        this.kind = kind;
        this.fragment = fineTuningPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FineTuningPreviewFragment fineTuningPreviewFragment = this.fragment;
                h_2.f("this$0", fineTuningPreviewFragment);
                FineTuningPreviewPresenter fineTuningPreviewPresenter = fineTuningPreviewFragment.presenter;
                // A null presenter falls through to the throw, so this case never returns normally
                // without one.
                if (fineTuningPreviewPresenter != null) {
                    fineTuningPreviewPresenter.getViewState().setItems(fineTuningPreviewPresenter.items);
                    return;
                }
                h_2.l("presenter");
                throw null;

            default:
                Fragment fragment = this.fragment;
                h_2.f("this$0", fragment);
                BottomSheetFineTuning bottomSheetFineTuning = new BottomSheetFineTuning();
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                // Shown through the child manager so the sheet belongs to this fragment.
                bottomSheetFineTuning.show(childFragmentManager, "BottomSheetFineTuning");
                return;
        }
    }

    public final int kind;
    public final FineTuningPreviewFragment fragment;
}
