/*
 * Runs the calibration step of chip pairing: it builds its view binding by hand, pads the root for
 * system bars, and shows progress by widening the success car image. On the first draw the car
 * animates to 21 percent. After that, the presenter drives the screen through the view callbacks,
 * which hide the waiting layout and animate to a given percent or to full width. For full width
 * they pass a CalibrationAction into animateWidth. Button taps launch calibration steps in the
 * presenter's coroutine scope. The tapCount field, shared by the click handler and
 * onCalibrateRequested, swaps every sixth call for the tutorial sheet.
 */
package com.braleno.monte.ui.fragment.auth.pairing.calibration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import binding.CalibrationBinding
import calibration.CalibrationAction
import calibration.CalibrationFragmentArgs
import calibrationview.CalibrationView
import androidx.core.view.ViewCompat
import pairing.animateWidth
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.pairing.calibration.CalibrationPresenter
import com.braleno.monte.ui.common.dialogs.BottomSheetTutorial
import com.braleno.monte.ui.common.fragment.BaseFragment
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import androidx.viewbinding.ViewBindings

class CalibrationFragment : BaseFragment<CalibrationBinding>(), CalibrationView, KoinComponent {

    @InjectPresenter
    lateinit var presenter: CalibrationPresenter

    val args: CalibrationFragmentArgs by navArgs()
    @JvmField var calibrationProgress = 0f
    /**
     * Counts calibration steps started since the tutorial was last shown; it is raised by both the
     * button handler and onCalibrateRequested and reset to 0 whenever the tutorial opens.
     */
    var tapCount = 0

    /**
     * One sheet instance is reused for every display, so its isAdded state tells whether it is
     * already showing.
     */
    val tutorialSheet = BottomSheetTutorial()

    /**
     * Resolves KoinComponent lookups against the globally started Koin container.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CalibrationBinding {
        val view = inflater.inflate(R.layout.fragment_calibration, container, false)
        // Each required child is looked up in turn; the first one missing is named in the error
        var id = R.id.button
        // A null lookup returns only from this labeled run block and falls through to the throw,
        // while success returns the binding from createBinding itself, so the throw is reached
        // only when a child is missing.
        run lookup@{
            val button = ViewBindings.findChildViewById<View>(view, id) as MaterialButton? ?: return@lookup
            // The inflated root must itself be a ConstraintLayout; it fills two argument positions
            // of the binding below.
            val rootLayout = view as ConstraintLayout
            id = R.id.clCalibration
            val clCalibration = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@lookup
            id = R.id.clWaitCalibration
            val clWaitCalibration = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@lookup
            id = R.id.ivCar
            val ivCar = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@lookup
            id = R.id.ivCarSuccess
            val ivCarSuccess = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@lookup
            id = R.id.ivCheck
            val ivCheck = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@lookup
            id = R.id.ivLogo
            // ivLogo, progressBar, tvTitle and viewDivider must exist in the layout but are not
            // kept in the binding.
            ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@lookup
            id = R.id.progressBar
            ViewBindings.findChildViewById<View>(view, id) as ProgressBar? ?: return@lookup
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar? ?: return@lookup
            id = R.id.tvProgress
            val tvProgress = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@lookup
            id = R.id.tvStatus
            val tvStatus = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@lookup
            id = R.id.tvTitle
            ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@lookup
            id = R.id.viewDivider
            ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            return CalibrationBinding(
                rootLayout, button, rootLayout, clCalibration, clWaitCalibration,
                ivCar, ivCarSuccess, ivCheck, toolbar, tvProgress, tvStatus
            )
        }
        // getResourceName gives the full package:type/entry name of the missing ID for the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fragment result posted under this key is routed to onTutorialDismissed; registering in
        // onCreate keeps the listener across view recreation.
        setFragmentResultListener("GOT_IT_PRESSED") { _, _ ->
            onTutorialDismissed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Top and bottom padding follow the system bar insets; the insets are returned
            // unconsumed so children still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v, insets ->
                v.updatePadding(bottom = insets.systemWindowInsetBottom, top = insets.systemWindowInsetTop)
                insets
            }

            // The first progress animation waits for the first pre-draw pass, when layout sizes
            // are known; the listener removes itself first so it fires only once.
            rootLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    rootLayout.viewTreeObserver.removeOnPreDrawListener(this)
                    animateCarProgress(21, 1000L, {})
                    // Returning true lets this frame go on to draw.
                    return true
                }
            })

            // Requests a fresh inset dispatch so the listener above runs even if insets were
            // already applied.
            ViewCompat.requestApplyInsets(toolbar)

            button.setOnClickListener {
                // Worked count: taps made while tapCount is 0 to 4 each launch a step and raise
                // it, reaching 5; the next tap shows the tutorial instead and resets the count to
                // 0.
                if (tapCount >= 5) {
                    if (!tutorialSheet.isAdded) {
                        tutorialSheet.show(childFragmentManager, "BottomSheetTutorial")
                    }
                    tapCount = 0
                } else {
                    // The step runs in the presenter's coroutine scope, so the click returns at
                    // once and the count rises before the step finishes, whatever its outcome.
                    presenter.scope.launch { presenter.calibrationStep() }
                    tapCount++
                }
            }
        }
    }

    /**
     * Animates ivCarSuccess to a width proportional to progress over the given duration; the first
     * callback handed to animateWidth runs action, and the second hides the waiting layout.
     */
    fun animateCarProgress(progress: Int, duration: Long, action: () -> Unit) {
        binding?.apply {
            // getDimension yields pixels for the device density; toInt drops any fraction.
            val maxWidth = requireContext().resources.getDimension(R.dimen.car_success_width).toInt()
            // The target width is the progress share of the full width, plus one pixel
            val targetWidth = ((progress / 100.0) * maxWidth + 1).toInt()

            // Example: with car_success_width of 300 px, progress 21 gives 0.21 * 300 + 1 = 64 px
            // and progress 100 gives 301 px; dividing by 100.0 keeps values under 100 from
            // truncating to 0.
            animateWidth(
                ivCarSuccess,
                duration,
                targetWidth,
                {
                    action.invoke()
                },
                { currentProgress, currentWidth ->
                    clWaitCalibration.visibility = View.GONE
                }
            )
        }
    }

    /**
     * Presenter-driven update: hides the waiting layout at once and animates to the given percent
     * in 400 ms.
     */
    override fun showProgress(progress: Int) {
        binding?.apply {
            clWaitCalibration.visibility = View.GONE
        }
        animateCarProgress(progress, 400L, {})
    }

    override fun onCalibrateRequested() {
        // Applies the same tap rule as the button handler, using the same tapCount.
        if (tapCount >= 5) {
            if (!tutorialSheet.isAdded) {
                tutorialSheet.show(childFragmentManager, "BottomSheetTutorial")
            }
            tapCount = 0
        } else {
            presenter.scope.launch {
                presenter.calibrationStep()
            }
            tapCount++
        }
    }

    override fun onCalibrationComplete() {
        binding?.apply {
            clWaitCalibration.visibility = View.GONE
        }
        // Full width in 400 ms with CalibrationAction code 0; onCalibrationTimeout and
        // onCalibrationFinished instead use 7000 ms with codes 1 and 2.
        animateCarProgress(100, 400L, CalibrationAction(this, 0))
    }

    override fun onCalibrationTimeout() {
        binding?.apply {
            clWaitCalibration.visibility = View.GONE
        }
        animateCarProgress(100, 7000L, CalibrationAction(this, 1))
    }

    override fun onTutorialDismissed() {
    }

    override fun onCalibrationFinished() {
        binding?.apply {
            clWaitCalibration.visibility = View.GONE
        }
        animateCarProgress(100, 7000L, CalibrationAction(this, 2))
    }

    override fun navigateBack() {
        // Moves up one level in the navigation hierarchy.
        findNavController().navigateUp()
    }
}
