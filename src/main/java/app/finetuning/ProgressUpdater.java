/*
 * Turns each progress value from a calibration animation into on-screen feedback: a percentage
 * text and the indicator's x position. Mode 0 serves the calibration bottom sheet, and any other
 * mode serves the pairing calibration fragment. In both cases the indicator's x is the base
 * recorded by PreDrawAction plus the value, so the value acts as a pixel offset, and maxValue is
 * the value that reads as 100 percent.
 */
package app.finetuning;

import androidx.fragment.app.Fragment;

import app.ui.binding.CalibrationBlockBinding;
import app.ui.binding.CalibrationFragmentBinding;

import com.braleno.monte.R;
import com.braleno.monte.ui.common.dialogs.BottomSheetCalibrationBlock;
import com.braleno.monte.ui.fragment.auth.pairing.calibration.CalibrationFragment;

public final class ProgressUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * state and fragment must match mode. Mode 0 needs a CalibrationBlockBinding with a
     * BottomSheetCalibrationBlock; otherwise it needs a CalibrationFragmentBinding with a
     * CalibrationFragment, or the casts throw.
     */
    public final androidx.viewbinding.ViewBinding state;
    public final Fragment fragment;
    public final int maxValue;
    public final int mode;

    public ProgressUpdater(androidx.viewbinding.ViewBinding viewBinding, Fragment fragment, int i, int i2) {
        super(1);
        this.mode = i2;
        this.state = viewBinding;
        this.fragment = fragment;
        this.maxValue = i;
    }

    @Override
    public final Object invoke(Object obj) {
        float f;
        kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        // The progress animation can outlive its screen (closed mid-animation); nothing is left to show then.
        if (!this.fragment.isAdded()) return unitValue;
        switch (this.mode) {
            case 0:
                int intValue = ((Number) obj).intValue();
                // A value of 0 changes nothing, leaving the text and indicator as they were.
                if (intValue != 0) {
                    CalibrationBlockBinding calibrationBlockBinding = (CalibrationBlockBinding) this.state;
                    calibrationBlockBinding.tvPercent.setText(
                            this.fragment.getString(R.string.monte_calibrating_calibrated, new Object[]{String.valueOf((int) (((double) intValue / this.maxValue) * 100.0d))})
                    );
                    // For example, a stored base of 48 plus a value of 150 puts the indicator at x
                    // 198.
                    f = ((BottomSheetCalibrationBlock) this.fragment).currentValue + intValue;
                    calibrationBlockBinding.progressIndicator.setX(f);
                }
                break;
            default:
                int intValue2 = ((Number) obj).intValue();
                if (intValue2 != 0) {
                    CalibrationFragmentBinding calibrationFragmentBinding = (CalibrationFragmentBinding) this.state;
                    calibrationFragmentBinding.tvPercent.setText(
                            this.fragment.getString(R.string.monte_calibrating_calibrated, new Object[]{String.valueOf((int) (((double) intValue2 / this.maxValue) * 100.0d))})
                    );
                    f = ((CalibrationFragment) this.fragment).calibrationProgress + intValue2;
                    calibrationFragmentBinding.progressIndicator.setX(f);
                }
                break;
        }
        return unitValue;
    }
}
