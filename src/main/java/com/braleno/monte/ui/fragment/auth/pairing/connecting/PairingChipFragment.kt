/*
 * Shows the progress of pairing a chip and reacts to a presenter that drives it through the
 * PairingChipView callbacks. Each callback swaps the chip icon and title and toggles the retry,
 * demo and shop controls. Two circle images pulse between start and end sizes that onViewCreated
 * reads from dimension resources, so startCircleAnimations depends on that step having run.
 * retryConnect asks the presenter for the device name again until its counter reaches ten, then
 * shows the failure state, winds the circles back and opens a tutorial sheet. A "GOT_IT_PRESSED"
 * fragment result restarts the attempt.
 */
package com.braleno.monte.ui.fragment.auth.pairing.connecting

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.WindowInsetsCompat
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter
import com.braleno.monte.ui.common.dialogs.BottomSheetTutorial
import com.braleno.monte.ui.common.fragment.BaseFragment
import view.PairingChipView
import dialogs.showDialog
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import layouts.PairingChipBinding
import moxy.presenter.InjectPresenter
import pairing.connecting.PairingChipFragmentArgs
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import pairing.connecting.ChipSelectionRunnable
import pairing.connecting.PairingChipClickListener
import pairing.connecting.PairingChipDemoLambda
import pairing.circleSizeAnimator

class PairingChipFragment : BaseFragment<PairingChipBinding>(), PairingChipView,
    KoinComponent {

    @InjectPresenter
    lateinit var presenter: PairingChipPresenter
    /**
     * Pixel sizes stay 0 until onViewCreated loads them. The start sizes also serve as targets
     * when retryConnect winds the circles back.
     */
    private var smallCircleStartSize = 0
    private var bigCircleStartSize = 0
    private var smallCircleEndSize = 0
    private var bigCircleEndSize = 0
    /**
     * Counts consecutive retries. retryConnect sets it back to 0 after showing the failure state,
     * so the next round gets ten attempts again.
     */
    private var retryCount = 0
    val args: PairingChipFragmentArgs by navArgs()
    /**
     * The animators start out empty so that retryConnect can pause and cancel them even if
     * startCircleAnimations never ran. startCircleAnimations replaces them with new ones.
     */
    @JvmField var smallCircleAnimator: ValueAnimator = ValueAnimator()
    @JvmField var bigCircleAnimator: ValueAnimator = ValueAnimator()
    /**
     * One instance is kept for the fragment's lifetime, so the isAdded check in retryConnect can
     * tell whether it is already showing.
     */
    private val tutorialSheet = BottomSheetTutorial()

    /**
     * Koin lookups go to the application-wide Koin held by GlobalContext rather than to a scoped
     * instance.
     */
    override fun getKoin(): Koin = GlobalContext.get()
    /**
     * Connecting state: the description is filled with the chip name, the failure controls are
     * hidden and the circles start pulsing.
     */
    override fun showPairingChip(chipName: String) {
        binding?.apply {
            tvPairingChipDescription.apply {
                text = getString(R.string.pairing_chip_description, chipName)
            }
            ivPairingChip.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.pairing_chip_pairing_icon
                )
            )
            tvTitle.text = getString(R.string.pairing_chip_connecting)
            tvPairingChipDescription.isVisible = true
            tvTryAgain.visibility = View.GONE
            tvTryDemo.visibility = View.GONE
            btnShopNow.visibility = View.GONE

            startCircleAnimations()
        }
    }

    override fun showChipConnecting(chipName: String, isDemo: Boolean) {
        binding?.apply {
            ivPairingChip.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.pairing_chipm_connecting
                )
            )
            tvTitle.text = getString(R.string.pairing_chip_android)
            tvPairingChipDescription.visibility = View.GONE
            tvTryAgain.visibility = View.GONE
            tvTryDemo.visibility = View.GONE
            btnShopNow.visibility = View.GONE

            // The chip selection runs 400 ms later on the main thread. ChipSelectionRunnable
            // receives this fragment, the chip name and the demo flag.
            Handler(Looper.getMainLooper()).postDelayed(ChipSelectionRunnable(this@PairingChipFragment, chipName, isDemo), 400)
        }
    }

    /**
     * The chip is paired with the vehicle: the same as the connected chip, under the device's name.
     */
    override fun showChipPaired() = showChipConnecting(args.bluetoothDevice?.name.orEmpty(), false)

    /**
     * Called after a failed attempt. It either retries through the presenter or, once the limit is
     * reached, switches to the failure state.
     */
    override fun retryConnect() {
        Log.e("retryConnectCount", retryCount.toString())
        // With the counter at 0 through 9, the method retries and increments it, giving ten
        // retries. On the next call the counter is 10, so the failure branch runs instead.
        if (retryCount < 10) {
            retryCount++
            presenter.showDeviceName()
        } else {
            binding?.apply {
                ivPairingChip.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.pairing_chipm_try_demo
                    )
                )
                tvTitle.text = getString(R.string.pairing_chip_fail_notification_title)
                tvPairingChipDescription.visibility = View.GONE
                tvTryAgain.isVisible = true
                tvTryDemo.isVisible = true
                btnShopNow.isVisible = true
            }.run {
                binding?.apply {
                    smallCircleAnimator.pause()
                    bigCircleAnimator.pause()
                    smallCircleAnimator.cancel()
                    bigCircleAnimator.cancel()
                    circleSizeAnimator(
                        ivSmallCircle,
                        ivSmallCircle.height,
                        smallCircleStartSize,
                        5000L,
                        false
                    ).start()
                    circleSizeAnimator(
                        ivBigCircle,
                        ivBigCircle.height,
                        bigCircleStartSize,
                        400L,
                        false
                    ).start()
                }
            }
            // Repeated failures reuse the same sheet instance. Showing it again while it is still
            // added would make the FragmentManager reject it.
            if (!tutorialSheet.isAdded) {
                tutorialSheet.show(childFragmentManager, "BottomSheetTutorial")
            }
            retryCount = 0
        }
    }

    /**
     * Builds the error dialog with OK and try-demo labels, PairingChipDemoLambda callbacks 0 and
     * 1, and a lambda that sends the presenter to demo mode. It then tints both buttons with the
     * primary colour.
     */
    override fun showErrorDialog(titleRes: Int?, messageRes: Int?) {
        val dialog = showDialog(
            titleRes,
            messageRes,
            R.string.ok,
            R.string.try_demo_mode,
            PairingChipDemoLambda(this, 0)::invoke,
            PairingChipDemoLambda(this, 1)::invoke,
            { presenter.toDemoMode() }
        )
        dialog.apply {
            val positiveButton = getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setTextColor(positiveButton.resources.getColor(R.color.primary, null))
            val negativeButton = getButton(DialogInterface.BUTTON_NEGATIVE)
            negativeButton.setTextColor(negativeButton.resources.getColor(R.color.primary, null))
        }
    }

    // Binds the layout's views by id and fails on the first one that is missing.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PairingChipBinding {
        val view = inflater.inflate(R.layout.fragment_pairing_chip, container, false)
        // id always holds the view currently being looked up. If a lookup fails, the exception
        // below names that view. For example, when tvTitle is absent, id is R.id.tvTitle and the
        // message shows its resource name.
        var id = R.id.btnShopNow
        val btnShopNow = ViewBindings.findChildViewById<View>(view, R.id.btnShopNow) as MaterialButton?
        if (btnShopNow != null) {
            // The root view is cast to ConstraintLayout and passed to the binding twice, as the
            // root and as clMain.
            val clMain = view as ConstraintLayout
            id = R.id.ivBigCircle
            val ivBigCircle = ViewBindings.findChildViewById<View>(view, R.id.ivBigCircle) as AppCompatImageView?
            if (ivBigCircle != null) {
                id = R.id.ivPairingChip
                val ivPairingChip = ViewBindings.findChildViewById<View>(view, R.id.ivPairingChip) as AppCompatImageView?
                if (ivPairingChip != null) {
                    id = R.id.ivSmallCircle
                    val ivSmallCircle = ViewBindings.findChildViewById<View>(view, R.id.ivSmallCircle) as AppCompatImageView?
                    if (ivSmallCircle != null) {
                        id = R.id.llCircles
                        // llCircles is only checked for presence and is not stored in the binding.
                        if ((ViewBindings.findChildViewById<View>(view, R.id.llCircles) as LinearLayout?) != null) {
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
                            if (toolbar != null) {
                                id = R.id.tvPairingChipDescription
                                val tvPairingChipDescription =
                                    ViewBindings.findChildViewById<View>(view, R.id.tvPairingChipDescription) as MaterialTextView?
                                if (tvPairingChipDescription != null) {
                                    id = R.id.tvTitle
                                    val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.tvTitle) as MaterialTextView?
                                    if (tvTitle != null) {
                                        id = R.id.tvTryAgain
                                        val tvTryAgain = ViewBindings.findChildViewById<View>(view, R.id.tvTryAgain) as MaterialTextView?
                                        if (tvTryAgain != null) {
                                            id = R.id.tvTryDemo
                                            val tvTryDemo = ViewBindings.findChildViewById<View>(view, R.id.tvTryDemo) as MaterialTextView?
                                            if (tvTryDemo != null) {
                                                return PairingChipBinding(
                                                    clMain, btnShopNow, clMain, ivBigCircle, ivPairingChip,
                                                    ivSmallCircle, toolbar, tvPairingChipDescription, tvTitle,
                                                    tvTryAgain, tvTryDemo
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null. getResourceName turns the id
        // into its full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Needs the sizes loaded in onViewCreated; if it is called before then, both animations run
     * from 0 to 0.
     */
    fun startCircleAnimations() {
        binding?.apply {
            smallCircleAnimator = circleSizeAnimator(ivSmallCircle, smallCircleStartSize, smallCircleEndSize)
            bigCircleAnimator = circleSizeAnimator(ivBigCircle, bigCircleStartSize, bigCircleEndSize)
            smallCircleAnimator.start()
            bigCircleAnimator.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getDimension returns the size in pixels as a float, and toInt truncates it, so 120.75
        // becomes 120.
        smallCircleStartSize =
            requireContext().resources.getDimension(R.dimen.tune_pairing_circle_size_small)
                .toInt()
        bigCircleStartSize =
            requireContext().resources.getDimension(R.dimen.tune_pairing_circle_size_big)
                .toInt()
        smallCircleEndSize =
            requireContext().resources.getDimension(R.dimen.tune_pairing_circle_size_small_anim)
                .toInt()
        bigCircleEndSize =
            requireContext().resources.getDimension(R.dimen.tune_pairing_circle_size_big_anim)
                .toInt()

        binding?.apply {
            // The bottom system-bar inset becomes the root's bottom padding, keeping the lower
            // controls clear of the navigation bar. The other padding values are kept, and the
            // insets are returned unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(clMain) { _, insets ->
                clMain.setPadding(clMain.paddingLeft, clMain.paddingTop, clMain.paddingRight, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
                insets
            }
            // Requests an insets pass so the listener above runs for the current window.
            ViewCompat.requestApplyInsets(toolbar)
            // Any toolbar menu item runs PairingChipDemoLambda 2, and returning true marks the
            // click as handled.
            toolbar.setOnMenuItemClickListener {
                PairingChipDemoLambda(this@PairingChipFragment, 2).invoke()
                true
            }
            // All three failure controls share one listener class, told apart by the index passed
            // in.
            tvTryAgain.setOnClickListener(PairingChipClickListener(this@PairingChipFragment, 0))
            tvTryDemo.setOnClickListener(PairingChipClickListener(this@PairingChipFragment, 1))
            btnShopNow.setOnClickListener(PairingChipClickListener(this@PairingChipFragment, 2))
            // Hides the failure controls and asks the presenter for the device name again, which
            // restarts the attempt with the counter already reset.
            setFragmentResultListener("GOT_IT_PRESSED") { _, _ ->
                tvTryAgain.visibility = View.GONE
                tvTryDemo.visibility = View.GONE
                btnShopNow.visibility = View.GONE
                presenter.showDeviceName()
            }
            // This result runs the same PairingChipDemoLambda index as the dialog's second
            // callback.
            setFragmentResultListener("TO_GUIDE_PRESSED") { _, _ ->
                PairingChipDemoLambda(this@PairingChipFragment, 1).invoke()
            }
        }

    }
}
