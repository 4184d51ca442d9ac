/*
 * Handles the two buttons of a tutorial bottom sheet: kind 0 reports "GOT_IT_PRESSED" and any
 * other kind reports "TO_GUIDE_PRESSED". Each report is an empty fragment result set through the
 * sheet's parent fragment, and the sheet is dismissed afterwards.
 */
package app.finetuning;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import com.braleno.monte.ui.common.dialogs.BottomSheetTutorial;

import kotlin.jvm.internal.Intrinsics;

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
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Fragment targetFragment = dialog.getParentFragment();
                // Without a parent fragment no result is sent, but the sheet is still dismissed.
                if (targetFragment != null) {
                    // The result goes through the parent fragment's own parent fragment manager,
                    // and the listeners registered there for this key receive an empty bundle, so
                    // only the key tells the two buttons apart.
                    FragmentKt.setFragmentResult(targetFragment, "GOT_IT_PRESSED", new Bundle(0));
                }
                dialog.dismiss();
                return;
            default:
                BottomSheetTutorial dialog2 = tutorial;
                Intrinsics.checkNotNullParameter(dialog2, "this$0");
                Fragment targetFragment2 = dialog2.getParentFragment();
                if (targetFragment2 != null) {
                    FragmentKt.setFragmentResult(targetFragment2, "TO_GUIDE_PRESSED", new Bundle(0));
                }
                dialog2.dismiss();
                return;
        }
    }

}
