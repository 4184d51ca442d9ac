/*
 * Shows a stored LimitBottomSheetDialog on click, attached to the limit fragment's child fragment
 * manager with an empty tag. Both switch branches do the same thing, so the mode given to the
 * constructor has no effect on behaviour.
 */
package app.limit.listeners;

import android.view.View;

import com.braleno.monte.presentation.presenter.home.limit.LimitBottomSheetDialog;
import com.braleno.monte.ui.fragment.home.limit.LimitFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogShowClickListener implements View.OnClickListener {
    public final LimitBottomSheetDialog dialog;
    public final LimitFragment fragment;
    /**
     * Selects the switch branch in onClick: 0 takes the first case and every other value takes the
     * default case.
     */
    public final int mode;

    public DialogShowClickListener(LimitBottomSheetDialog limitBottomSheetDialog, LimitFragment limitFragment, int i) {
        this.mode = i;
        this.dialog = limitBottomSheetDialog;
        this.fragment = limitFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        LimitFragment limitFragment = this.fragment;
        LimitBottomSheetDialog limitBottomSheetDialog = this.dialog;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(limitBottomSheetDialog, "$dialog");
                Intrinsics.checkNotNullParameter(limitFragment, "this$0");
                // Using the fragment's child fragment manager makes the dialog a child of
                // LimitFragment rather than of its activity.
                limitBottomSheetDialog.show(limitFragment.getChildFragmentManager(), "");
                break;
            default:
                Intrinsics.checkNotNullParameter(limitBottomSheetDialog, "$dialog");
                Intrinsics.checkNotNullParameter(limitFragment, "this$0");
                limitBottomSheetDialog.show(limitFragment.getChildFragmentManager(), "");
                break;
        }
    }
}
