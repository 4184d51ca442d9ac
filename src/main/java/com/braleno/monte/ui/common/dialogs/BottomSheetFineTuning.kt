/*
 * Hosts the fine-tuning flow in a full-width bottom sheet whose view methods are called by
 * FineTuningPresenter, which Moxy injects. onCreateView inflates and checks the layout, keeps the
 * FineTuningViewHolder in binding and wires the apply button; every later UI method reads binding
 * and does nothing while it is null. Connection errors trigger presenter refreshes until five have
 * been made, then the tutorial child sheet appears, while calibration progress brings up the
 * calibration child sheet. Fragment results start fine-tuning or reconnect, and dismissDialog
 * reports success to the parent fragment. startAnimation grows the car image and
 * onAnimationComplete shows the finished state.
 */
package com.braleno.monte.ui.common.dialogs

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.view.calibration.CalibrationView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter
import app.extensions.screenSize
import app.finetuning.ClickDispatcher
import app.finetuning2.ShowViewCoroutine
import app.finetuning2.startFineTuning
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import app.ui.binding.FineTuningViewHolder
import app.finetuning.CalibrationAnimatorListener
import app.finetuning.FineTuningAnimationListener
import moxy.MvpBottomSheetDialogFragment
import moxy.presenter.InjectPresenter
import org.koin.core.component.KoinComponent as FineTuningPreviewView

/**
 * FineTuningPreviewView is KoinComponent under an import alias, so getKoin below is the only
 * member it needs here.
 */
class BottomSheetFineTuning : MvpBottomSheetDialogFragment(), CalibrationView,
    FineTuningPreviewView {

    /**
     * Null until onCreateView finds all required views; callers use ?. so presenter callbacks that
     * arrive without a view are skipped.
     */
    @JvmField
    var binding: FineTuningViewHolder? = null
    /**
     * Both child sheets are single instances reused for every show, which is why callers check
     * isAdded first.
     */
    val tutorialSheet = BottomSheetTutorial()
    val calibrationSheet = BottomSheetCalibrationBlock()
    /**
     * 0f doubles as the not-yet-measured marker; the pre-draw listener fills it in.
     */
    @JvmField
    var progressFraction = 0f
    /**
     * Counts refreshes since the tutorial was last shown; only onConnectError changes it.
     */
    var connectionErrorCount = 0

    @InjectPresenter
    lateinit var presenter: FineTuningPresenter

    override fun getTheme() = R.style.MonteBottomSheet

    /**
     * Supplies the globally started Koin instance; GlobalContext.get() throws if Koin has not been
     * started.
     */
    override fun getKoin() = GlobalContext.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fine-tuning is launched in presenter.scope, not in a scope owned by this fragment.
        setFragmentResultListener("GOT_IT_PRESSED") { _, _ ->
            val presenter = requirePresenter()
            presenter.scope.launch { presenter.startFineTuning() }
        }
        // Asks the presenter to reconnect once calibration success is reported.
        setFragmentResultListener("CalibrationSuccess") { _, _ ->
            requirePresenter().updateConnect()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Sizing waits for the show listener because the design_bottom_sheet container only
            // exists once the dialog content is set up.
            setOnShowListener {
                val sheet =
                    findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                        ?.apply {
                            layoutParams?.height = screenSize().y -
                                    resources.getDimensionPixelOffset(R.dimen.sheet_top_gap)

                            layoutParams?.width = screenSize().x
                        }
                // peekHeight takes the sheet's current laid-out height; the layout params set
                // above only take effect on the next layout pass.
                sheet?.let { view -> BottomSheetBehavior.from(view).peekHeight = sheet.height }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater argument is ignored, and inflating with a null parent leaves the root
        // without layout params.
        val view = LayoutInflater.from(requireContext()).inflate(2131492895, null, false)
        // missingId is advanced before each lookup so that, when one fails and leaves run early,
        // it names the view that was missing.
        var missingId = 2131296429
        // Every required child view must exist; otherwise the id that was not found is reported
        run {
            // A null result leaves run via return@run; a view of another type throws
            // ClassCastException from the cast instead.
            val clApply = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            val rootLayout = view as ConstraintLayout
            missingId = 2131296450
            val clPercent = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = 2131296615
            val ivCarForeground = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatImageView? ?: return@run
            missingId = 2131296616
            val ivCarSuccess = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatImageView? ?: return@run
            missingId = 2131296617
            val ivCheck = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatImageView? ?: return@run
            missingId = 2131296782
            val progressBar = ViewBindings.findChildViewById<View>(view, missingId) as ProgressBar? ?: return@run
            missingId = 2131296796
            // This view and those in the last three checks only have to exist; they are not kept.
            ViewBindings.findChildViewById<View>(view, missingId) as RelativeLayout? ?: return@run
            missingId = 2131296981
            val tvCancel = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131296997
            val tvApplyLabel = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131297040
            val tvPercent = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131297053
            val tvProgressDescription = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131297081
            ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@run
            missingId = 2131297103
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = 2131297107
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run

            // rootLayout fills two of the holder's slots.
            binding = FineTuningViewHolder(
                rootLayout, clApply, rootLayout, clPercent,
                ivCarForeground, ivCarSuccess, ivCheck, progressBar,
                tvCancel, tvApplyLabel, tvPercent, tvProgressDescription
            )

            // With no layout params from inflation this block is skipped; otherwise the root takes
            // the screen width and the screen height minus sheet_top_gap.
            rootLayout.layoutParams?.apply {
                height = screenSize().y - resources.getDimensionPixelOffset(R.dimen.sheet_top_gap)
                width = screenSize().x
            }

            binding?.apply {
                // Runs before every draw and stays registered; returning true lets the frame draw.
                contentLayout.viewTreeObserver.addOnPreDrawListener {
                    root.let { root ->
                        if (progressFraction == 0f)
                            // Computed only while still 0f: height 540 and width 1080 give 1 − 0.5
                            // = 0.5. A square root yields 0f again, so it is recomputed on the
                            // next pre-draw.
                            progressFraction = 1f - root.height / root.width.toFloat()
                    }
                    true
                }

                // Apply connects to the chip first; the fine tune follows the calibration.
                clApply.setOnClickListener(ClickDispatcher(1, this@BottomSheetFineTuning))
            }
            // Reaching the throw below means one of the lookups failed.
            return binding?.root
        }
        // getResourceName turns the id into its resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }


    override fun dismissDialog() {
        // Without a parent fragment nothing is sent, but the sheet still closes.
        parentFragment?.setFragmentResult("FineTuningSuccess", bundleOf())
        dismiss()
    }

    override fun onCalibrationProgress(progress: Int) {
        // The progress value is not used; the first call shows the calibration sheet and later
        // calls find it added and do nothing.
        if (calibrationSheet.isAdded.not()) calibrationSheet.show(
            childFragmentManager,
            BottomSheetCalibrationBlock::class.java.simpleName
        )
    }

    override fun onFineTuneSuccess() {
        Log.e("fineTuneSuccess", "run")
        val presenter = requirePresenter()
        // The sheet closes with the success result for its parent.
        presenter.scope.launch {
            // The ShowViewCoroutine block runs on the main dispatcher, while the launch itself
            // lives in presenter.scope.
            withContext(Dispatchers.Main, ShowViewCoroutine(presenter, null) as suspend CoroutineScope.() -> Any?)
        }
    }

    override fun onFineTuneFailed() {
        Log.e("fine failed", "FAIL")
        // Apply can be tapped again.
        setSpeedChanged(false)
    }

    override fun onConnectError() {
        Log.e("onConnectionError", "$connectionErrorCount")
        // Errors one to five each refresh and raise the count from 0 to 5; the sixth shows the
        // tutorial and resets the count to 0, so the cycle repeats.
        if (connectionErrorCount >= 5) {
            if (tutorialSheet.isAdded.not()) {
                tutorialSheet.show(
                    childFragmentManager,
                    BottomSheetTutorial::class.java.simpleName
                )
            }
            connectionErrorCount = 0
        } else {
            val presenter = requirePresenter()
            Log.e("updateConnect", "run")
            presenter.refresh()
            connectionErrorCount++
        }
    }

    override fun startAnimation(percent: Int, durationAnimation: Long, durationTime: Long) {
        Log.d("fine_tuning", "start animation")

        Log.d("start-startPercent - percentDuration", percent.toString())
        Log.d("start-durationAnimation - durationTime", durationAnimation.toString())
        binding?.let { views ->
            views.ivCarSuccess.visibility = View.VISIBLE
            val maxWidth = requireContext().resources.getDimension(R.dimen.small_car_width).toInt()

            // Starts from the width reached at percent: maxWidth 250 gives 250 / 100 = 2 (integer
            // division drops the remainder), times 40 percent is 80, plus a measured width of 60
            // gives 140, animating to 250.
            ValueAnimator.ofInt(
                (maxWidth) / 100 * percent + views.ivCarSuccess.measuredWidth,
                maxWidth,
            ).apply {
                // Remaining time, e.g. 5000 − 1200 = 3800 ms; ValueAnimator rejects a negative
                // duration, so durationTime must not exceed durationAnimation.
                duration = (durationAnimation - durationTime)

                interpolator = LinearInterpolator()
                addUpdateListener(
                    FineTuningAnimationListener(
                        this@BottomSheetFineTuning,
                        views,
                        percent,
                        maxWidth
                    )
                )
                // views is passed for both of the listener's view arguments.
                addListener(CalibrationAnimatorListener(this@BottomSheetFineTuning, views, views))
                start()
            }
        }
    }


    override fun onAnimationComplete() {
        binding?.apply {
            // Switches from the progress display to the ready state: the percent area is hidden,
            // and apply and the check mark are shown.
            clPercent.visibility = View.GONE
            clApply.visibility = View.VISIBLE
            ivCheck.visibility = View.VISIBLE

            ivCarSuccess.apply {
                clearAnimation()
                // Reassigning the edited params makes the view request a new layout, so the full
                // small_car_width applies.
                layoutParams = layoutParams.also {
                    it.width = requireContext().resources.getDimension(R.dimen.small_car_width).toInt()
                }
            }

            tvProgressDescription.visibility = View.GONE
            tvApplyLabel.text = getString(R.string.fine_tuning_ready)
        }
    }

    fun onIdle() {
    }

    fun onBeforeConnect() {
    }

    override fun setSpeedChanged(isChanged: Boolean) {
        binding?.apply {
            // true locks apply and cancel and shows the progress bar while a change runs; false
            // unlocks both and hides it.
            clApply.isEnabled = isChanged.not()
            tvCancel.isEnabled = isChanged.not()
            progressBar.visibility = if (isChanged) View.VISIBLE else View.GONE
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before Moxy has injected presenter.
     */
    fun requirePresenter(): FineTuningPresenter =
        presenter

}
