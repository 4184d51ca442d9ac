/*
 * Runs one-time layout work just before a view is drawn, with mode choosing both the work and the
 * types that target and payload must have. Modes 0, 1 and 5 record starting x positions into a
 * sheet or fragment, so later progress updates can offset from them. Mode 6 starts the placeholder
 * loading animation, and mode 7 wires the selected-mode button. Modes 2, 3 and 4 blur an image
 * behind an alert, and any other value captures the power-calculator screen and shows a
 * MoreInfoAlert. Each branch removes this listener from a tree observer and returns true, so the
 * frame still draws.
 */
package app.finetuning;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bitmap.BitmapUtils;
import app.blur.RandomUtils;
import app.home.tuning.TuningHomeAction;
import app.ui.listeners.PlaceholderAnimatorListener;
import app.ui.listeners.SelectModeClickListener;
import app.ui.binding.AuthPlaceholderBinding;
import app.ui.binding.CalibrationBlockBinding;
import app.ui.binding.CalibrationFragmentBinding;
import app.ui.binding.FineTuningViewHolder;
import app.ui.binding.FragmentTuningBinding;
import app.ui.binding.PowerCalculatorBinding;
import app.ui.binding.SelectedModeBinding;

import com.braleno.monte.R;
import com.braleno.monte.ui.common.dialogs.BottomSheetCalibrationBlock;
import com.braleno.monte.ui.common.dialogs.BottomSheetFineTuning;
import com.braleno.monte.ui.common.widget.ChangeModeAlert;
import com.braleno.monte.ui.common.widget.FinalAdjustmentAlert;
import com.braleno.monte.ui.common.widget.MonteSelectedModeWidget;
import com.braleno.monte.ui.common.widget.MoreInfoAlert;
import com.braleno.monte.ui.fragment.auth.pairing.calibration.CalibrationFragment;
import com.braleno.monte.ui.fragment.auth.placeholder.AuthPlaceholderFragment;
import com.braleno.monte.ui.fragment.home.tuning.TuningFragment;
import com.braleno.monte.ui.fragment.initall.power_calculator.PowerCalculatorFragment;

import ui.skeleton.SkeletonUpdateListener;

public final class PreDrawAction implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Picks the branch in onPreDraw. target and payload are cast to the types that branch expects,
     * so a mismatch throws ClassCastException.
     */
    public final int mode;
    public final Object payload;
    public final Object target;

    /**
     * The constructor takes target, mode and payload in that order.
     */
    public PreDrawAction(Object obj, int i, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final boolean onPreDraw() {
        float x;
        switch (this.mode) {
            case 0:
                CalibrationBlockBinding calibrationBlockBinding = (CalibrationBlockBinding) this.target;
                // The indicator and the fill both snap to the start marker. The indicator's
                // resulting x is stored as currentValue, the base that ProgressUpdater mode 0 adds
                // each progress value to.
                calibrationBlockBinding.progressIndicator.setX(calibrationBlockBinding.progressStart.getX());
                x = calibrationBlockBinding.progressIndicator.getX();
                ((BottomSheetCalibrationBlock) this.payload).currentValue = x;
                calibrationBlockBinding.progressFill.setX(calibrationBlockBinding.progressStart.getX());
                // Unregistering after the first pass stops later frames from snapping the
                // indicator back to the start while progress is shown.
                calibrationBlockBinding.container.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            case 1:
                FineTuningViewHolder fineTuningViewHolder = (FineTuningViewHolder) this.payload;
                // In this mode the stored base is the percent block's x, not the start marker's.
                x = fineTuningViewHolder.clPercent.getX();
                ((BottomSheetFineTuning) this.target).progressFraction = x;
                fineTuningViewHolder.ivCarSuccess.setX(fineTuningViewHolder.progressStart.getX());
                View imageView = fineTuningViewHolder.ivCarSuccess;
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // The car image is parked at the start marker, collapsed to 1 pixel wide.
                // TuningCompletionAction mode 0 repeats this reset when a tuning completes.
                layoutParams.width = 1;
                imageView.setLayoutParams(layoutParams);
                fineTuningViewHolder.container.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            case 5:
                CalibrationFragmentBinding calibrationFragmentBinding = (CalibrationFragmentBinding) this.target;
                calibrationFragmentBinding.progressIndicator.setX(calibrationFragmentBinding.progressStart.getX());
                x = calibrationFragmentBinding.progressIndicator.getX();
                ((CalibrationFragment) this.payload).calibrationProgress = x;
                calibrationFragmentBinding.progressFill.setX(calibrationFragmentBinding.progressStart.getX());
                calibrationFragmentBinding.container.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            case 6:
                int[] iArr = new int[2];
                final AuthPlaceholderBinding authPlaceholderBinding = (AuthPlaceholderBinding) this.target;
                // The listener is removed before the animator is built, so a second pre-draw pass
                // cannot start another animation.
                authPlaceholderBinding.container.getViewTreeObserver().removeOnPreDrawListener(this);
                iArr[0] = (int) authPlaceholderBinding.loadingBar.getX();
                // Animates from the loading bar's left x to its right edge, with both truncated to
                // int. For example, x 40 and width 300 give values from 40 to 340 over 5000 ms.
                iArr[1] = (int) (authPlaceholderBinding.loadingBar.getX() + authPlaceholderBinding.loadingBar.getWidth());
                ValueAnimator ofInt = ValueAnimator.ofInt(iArr);
                ofInt.addUpdateListener(new SkeletonUpdateListener(authPlaceholderBinding, 3, ofInt));
                final AuthPlaceholderFragment authPlaceholderFragment = (AuthPlaceholderFragment) this.payload;
                ofInt.addListener(new PlaceholderAnimatorListener(authPlaceholderBinding, 1, authPlaceholderFragment));
                ofInt.setDuration(5000L);
                ofInt.start();
                return true;
            case 7:
                FragmentTuningBinding fragmentTuningBinding = (FragmentTuningBinding) this.target;
                fragmentTuningBinding.coordinator.getViewTreeObserver().removeOnPreDrawListener(this);
                TuningFragment tuningFragment = (TuningFragment) this.payload;
                TuningHomeAction tuningHomeAction = new TuningHomeAction(fragmentTuningBinding, tuningFragment, 0);
                MonteSelectedModeWidget monteSelectedModeWidget = fragmentTuningBinding.widgetSelectedMode;
                // getClass() only forces a NullPointerException if the widget field is null,
                // before its binding is read.
                monteSelectedModeWidget.getClass();
                SelectedModeBinding selectedModeBinding = monteSelectedModeWidget.binding;
                selectedModeBinding.modeButton.setOnClickListener(new SelectModeClickListener(monteSelectedModeWidget, selectedModeBinding, tuningHomeAction, 0));
                return true;
        }
        // Only modes not returned from above reach this second switch. bitmap takes the alert's
        // image only when that image is non-null, so the blur is skipped when there is no image.
        Bitmap bitmap = null;
        switch (this.mode) {
            case 2:
                View view = (View) this.target;
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                ChangeModeAlert changeModeAlert = (ChangeModeAlert) this.payload;
                Bitmap bitmap2 = changeModeAlert.image;
                if (bitmap2 != null) {
                    bitmap = bitmap2;
                }
                if (bitmap != null) {
                    Context requireContext = changeModeAlert.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    Resources resources2 = changeModeAlert.getResources();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources2, "resources");
                    Integer num2 = changeModeAlert.yOffset;
                    // A missing yOffset is passed to the blur as 0.
                    RandomUtils.blurBackground(bitmap, view, requireContext, resources2, num2 != null ? num2.intValue() : 0);
                }
                return true;
            case 3:
                View view2 = (View) this.target;
                view2.getViewTreeObserver().removeOnPreDrawListener(this);
                FinalAdjustmentAlert finalAdjustmentAlert = (FinalAdjustmentAlert) this.payload;
                Bitmap bitmap3 = finalAdjustmentAlert.image;
                if (bitmap3 != null) {
                    bitmap = bitmap3;
                }
                if (bitmap != null) {
                    Context requireContext2 = finalAdjustmentAlert.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    Resources resources3 = finalAdjustmentAlert.getResources();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources3, "resources");
                    Integer num3 = finalAdjustmentAlert.yOffset;
                    // Same as mode 2, but for the final-adjustment alert and its image and offset.
                    RandomUtils.blurBackground(bitmap, view2, requireContext2, resources3, num3 != null ? num3.intValue() : 0);
                }
                return true;
            case 4:
                View view3 = (View) this.target;
                view3.getViewTreeObserver().removeOnPreDrawListener(this);
                MoreInfoAlert moreInfoAlert = (MoreInfoAlert) this.payload;
                Bitmap bitmap4 = moreInfoAlert.image;
                // getClass() forces a NullPointerException here if the alert is null, before the
                // view is read.
                moreInfoAlert.getClass();
                // The bitmap matches the view's measured size. A measured width or height of 0
                // makes createBitmap throw IllegalArgumentException.
                Bitmap createBitmap = Bitmap.createBitmap(
                        view3.getMeasuredWidth(),
                        view3.getMeasuredHeight(),
                        Bitmap.Config.ARGB_8888
                );
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(\n          \u2026onfig.ARGB_8888\n        )");
                Canvas canvas = new Canvas(createBitmap);
                // Shifting the canvas by the view's left and the alert's yOffset puts the part of
                // the image under the view at the bitmap's origin. For example, with left 0 and
                // yOffset 600, image row 600 lands on bitmap row 0.
                canvas.translate(-(float) view3.getLeft(), -(float) moreInfoAlert.yOffset);
                canvas.drawBitmap(bitmap4, 0.0F, 0.0F, null);
                RenderScript create = RenderScript.create(moreInfoAlert.requireContext());
                Allocation createFromBitmap = Allocation.createFromBitmap(create, createBitmap);
                ScriptIntrinsicBlur create2 = ScriptIntrinsicBlur.create(create, createFromBitmap.getElement());
                create2.setInput(createFromBitmap);
                // 25 is the largest radius ScriptIntrinsicBlur accepts. The blurred pixels are
                // written into the same allocation and then copied back into the bitmap.
                create2.setRadius(25.0f);
                create2.forEach(createFromBitmap);
                createFromBitmap.copyTo(createBitmap);
                view3.setBackground(new BitmapDrawable(moreInfoAlert.getResources(), createBitmap));
                // The RenderScript context is destroyed only after the result has been copied out
                // and set as the view's background.
                create.destroy();
                return true;
            default:
                PowerCalculatorBinding powerCalculatorBinding = (PowerCalculatorBinding) this.target;
                powerCalculatorBinding.clContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                ConstraintLayout constraintLayout = powerCalculatorBinding.clContainer;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "clContainer");
                // The capture comes from the whole container. tvInfo's y is passed with it,
                // truncated to int, so 612.7 becomes 612.
                Bitmap capture = BitmapUtils.capture(constraintLayout);
                float y = powerCalculatorBinding.tvInfo.getY();
                MoreInfoAlert moreInfoAlert2 = new MoreInfoAlert(
                        capture,
                        (int) y
                );
                moreInfoAlert2.setStyle(1, R.style.Monte_BottomSheet);
                // Shown through the calculator fragment's child fragment manager, tagged with the
                // alert class's simple name.
                moreInfoAlert2.show(((PowerCalculatorFragment) this.payload).getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MoreInfoAlert.class).getSimpleName());
                return true;
        }
    }
}
