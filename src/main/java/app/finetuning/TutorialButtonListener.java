package app.finetuning;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.N_2;

import com.braleno.monte.ui.common.dialogs.BottomSheetTutorial;

import k6.Intrinsics;

/**
 * Both buttons post an empty bundle under their own key to the parent fragment and then dismiss.
 * kind 0 sends "GOT_IT_PRESSED"; any other kind sends "TO_GUIDE_PRESSED".
 */
public final class TutorialButtonListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetTutorial tutorial;

    public TutorialButtonListener(BottomSheetTutorial tutorial, int kind) {
        this.kind = kind;
        this.tutorial = tutorial;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BottomSheetTutorial dialog = tutorial;
                Intrinsics.f("this$0", dialog);
                Fragment targetFragment = dialog.getParentFragment();
                // With no parent fragment no result is posted, but the dialog still closes.
                if (targetFragment != null) {
                    N_2.b(new Bundle(0), targetFragment, "GOT_IT_PRESSED");
                }
                dialog.dismiss();
                return;
            default:
                BottomSheetTutorial dialog2 = tutorial;
                Intrinsics.f("this$0", dialog2);
                Fragment targetFragment2 = dialog2.getParentFragment();
                if (targetFragment2 != null) {
                    N_2.b(new Bundle(0), targetFragment2, "TO_GUIDE_PRESSED");
                }
                dialog2.dismiss();
                return;
        }
    }

}
