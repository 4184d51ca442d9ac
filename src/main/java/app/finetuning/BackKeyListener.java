/*
 * Closes the calibration sheet when the Back or Escape key reaches its dialog, in one of two ways
 * chosen by mode. Mode 0 finishes the whole activity. Any other mode reports success to the parent
 * fragment and dismisses only the sheet. Returning true consumes the key; every other key returns
 * false so the dialog handles it as usual.
 */
package app.finetuning;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import com.braleno.monte.ui.common.dialogs.BottomSheetCalibrationBlock;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;
    public final BottomSheetCalibrationBlock block;

    public BackKeyListener(BottomSheetCalibrationBlock bottomSheetCalibrationBlock, int i) {
        this.mode = i;
        this.block = bottomSheetCalibrationBlock;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                BottomSheetCalibrationBlock bottomSheetCalibrationBlock = this.block;
                // checkNotNullParameter throws NullPointerException if no block was supplied,
                // before the key code is even looked at.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetCalibrationBlock, "this$0");
                // Key codes 4 and 111 are KeyEvent.KEYCODE_BACK and KEYCODE_ESCAPE; any other key
                // breaks out to the final return false.
                if (i != 4 && i != 111) {
                    break;
                } else {
                    bottomSheetCalibrationBlock.requireActivity().finish();
                    return true;
                }
            default:
                BottomSheetCalibrationBlock bottomSheetCalibrationBlock2 = this.block;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetCalibrationBlock2, "this$0");
                if (i == 4 || i == 111) {
                    Fragment parentFragment = bottomSheetCalibrationBlock2.getParentFragment();
                    if (parentFragment != null) {
                        // Posts an empty Bundle under the key CalibrationSuccess. Without a parent
                        // fragment the result is skipped, but the sheet is still dismissed and the
                        // key consumed.
                        FragmentKt.setFragmentResult(parentFragment, "CalibrationSuccess", new Bundle(0));
                    }
                    bottomSheetCalibrationBlock2.dismiss();
                    return true;
                }
        }
        return false;
    }
}
