/*
 * Bottom-sheet dialog that shows calibration progress, with a BottomCalibrationPresenter injected
 * by Moxy. onCreateView inflates the layout, checks each required child view and builds the
 * binding. It then sizes the root and attaches insets, pre-draw and click listeners. The view
 * callbacks showMessage and onCalibratingCompleted both widen the progress fill through
 * playSuccessAnimation; completion then records 100 in currentValue and dismisses the sheet.
 * Touching outside the sheet does not cancel it.
 */
package com.braleno.monte.ui.common.dialogs

import android.animation.ValueAnimator
import androidx.core.animation.doOnEnd
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.animation.CalibrationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.presentation.presenter.bottom_calibration.BottomCalibrationPresenter
import app.ui.binding.CalibrationBlockBinding as CalibrationBinding
import app.extensions.screenSize
import app.ui.insets.ApplyInsetsListener
import org.koin.core.component.KoinComponent as FineTuningPreviewView
import org.koin.core.context.GlobalContext
import app.finetuning.BackKeyListener
import app.finetuning.BottomSheetSizeListener
import app.finetuning.ClickDispatcher
import app.finetuning.PreDrawAction
import app.finetuning.ProgressUpdater
import moxy.MvpBottomSheetDialogFragment
import moxy.presenter.InjectPresenter

class BottomSheetCalibrationBlock : MvpBottomSheetDialogFragment(), CalibrationView,
    FineTuningPreviewView {

    @InjectPresenter
    lateinit var presenter: BottomCalibrationPresenter

    /**
     * Resolves Koin lookups from this fragment against the global Koin instance.
     */
    override fun getKoin() = GlobalContext.get()

    var binding: CalibrationBinding? = null
    /**
     * Exposed as a plain Java field; the shown code only sets it to 100, on completion.
     */
    @JvmField
    var currentValue = 0f

    override fun getTheme(): Int = 2131886384

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The inflater parameter is not used here. The layout is inflated from the fragment's
        // context without a parent, so the root's layout params may be null, which the ?.
        // assignments below allow for.
        val view = LayoutInflater.from(requireContext()).inflate(2131492893, null, false)
        // missingId is updated before each lookup, so whichever view is missing first, the
        // exception at the end names that view's resource.
        var missingId = 2131296381
        val button = ViewBindings.findChildViewById<View>(view, 2131296381) as MaterialButton?
        if (button != null) {
            val root = view as ConstraintLayout
            missingId = 2131296450
            val progressLayout = ViewBindings.findChildViewById<View>(view, 2131296450) as ConstraintLayout?
            if (progressLayout != null) {
                missingId = 2131296615
                val carImage = ViewBindings.findChildViewById<View>(view, 2131296615) as AppCompatImageView?
                if (carImage != null) {
                    missingId = 2131296616
                    val ivCarSuccess = ViewBindings.findChildViewById<View>(view, 2131296616) as AppCompatImageView?
                    if (ivCarSuccess != null) {
                        missingId = 2131296617
                        val carOverlayImage = ViewBindings.findChildViewById<View>(view, 2131296617) as AppCompatImageView?
                        if (carOverlayImage != null) {
                            missingId = 2131296994
                            val titleText = ViewBindings.findChildViewById<View>(view, 2131296994) as MaterialTextView?
                            if (titleText != null) {
                                missingId = 2131297040
                                val messageText = ViewBindings.findChildViewById<View>(view, 2131297040) as MaterialTextView?
                                if (messageText != null) {
                                    missingId = 2131297107
                                    // This view is only checked for presence and is not stored in
                                    // the binding.
                                    if ((ViewBindings.findChildViewById<View>(view, 2131297107) as View?) != null) {
                                        // The root ConstraintLayout is passed in two argument
                                        // positions.
                                        binding = CalibrationBinding(
                                            root, button, root, progressLayout, carImage, ivCarSuccess,
                                            carOverlayImage, titleText, messageText
                                        )
                                        // Height is the screen height minus a dimension resource,
                                        // and width is the full screen width.
                                        root.layoutParams?.height =
                                            screenSize().y - resources.getDimensionPixelOffset(2131100087)
                                        root.layoutParams?.width = screenSize().x
                                        // The listeners are attached to the binding's container
                                        // and button only after the binding exists.
                                        binding?.let {
                                            val content = it.container
                                            ViewCompat.setOnApplyWindowInsetsListener(content, ApplyInsetsListener(content, 1))
                                            content.viewTreeObserver.addOnPreDrawListener(PreDrawAction(it, 0, this))
                                            it.button.setOnClickListener(ClickDispatcher(0, this))
                                        }
                                        return binding?.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its resource
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun playSuccessAnimation(
        duration: Int,
        action: () -> Unit = {},
    ) {
        val currentBinding = this.binding
        // With a null binding nothing animates and action is never called.
        if (currentBinding != null) {
            val animationFactor = requireContext().resources.getDimension(2131099733).toInt()
            val durationPreview = 400L
            // The filled car widens to the target over durationPreview ms; each step moves the
            // percentage with it, and action runs at the end.
            val fill = currentBinding.progressFill
            val updater = ProgressUpdater(currentBinding, this, animationFactor, 0)
            // The target width is duration / 100 * animationFactor + 1, so duration acts as a
            // percentage of animationFactor. For example, duration 50 with animationFactor 300
            // gives 151 px, and duration 100 gives 301 px.
            ValueAnimator.ofInt(fill.width, (duration / 100.0 * animationFactor + 1).toInt()).apply {
                this.duration = durationPreview
                addUpdateListener {
                    val width = it.animatedValue as Int
                    // Reassigning layoutParams, instead of only changing the width field, makes
                    // the view lay out again at the new width.
                    fill.layoutParams = fill.layoutParams.also { params -> params.width = width }
                    updater.invoke(width)
                }
                doOnEnd { action() }
                start()
            }
        }
    }

    /**
     * Animates toward value and installs a key listener on the dialog; the listener is set
     * straight away, not when the animation ends.
     */
    override fun showMessage(value: Int) {
        playSuccessAnimation(value)
        dialog?.setOnKeyListener(BackKeyListener(this, 0))
    }

    override fun onCalibratingCompleted() {
        // Animates to the full target width; currentValue is set and the sheet dismissed only
        // after the animation ends.
        playSuccessAnimation(100) {
            currentValue = 100f
            dismiss()
        }
    }


    override fun onViewReady() {}

    override fun onViewDestroyed() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The show listener receives this fragment.
            setOnShowListener(BottomSheetSizeListener(this@BottomSheetCalibrationBlock, 0))
            setCanceledOnTouchOutside(false)
        }

}
