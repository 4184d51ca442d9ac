/*
 * Runs the one-time-code step of sign-in. It builds and checks an OtpBinding, reads the email from
 * the OtpState navigation arguments into the subtitle, wires the pin, resend, edit and submit
 * listeners, and starts a ResendTimer. The Moxy-injected OtpPresenter answers through the OtpView
 * callbacks, which tint pin errors, open an error dialog, navigate to the success screen or
 * restart the countdown. resendTimer holds the latest timer, and each restart cancels it before a
 * new one is stored and started. showResendTimer makes one of the countdown label and the resend
 * action visible and sets the other to GONE.
 */
package com.braleno.monte.ui.fragment.auth.otp

import androidx.viewbinding.ViewBindings
import app.ui.binding.OtpBinding
import androidx.navigation.NavArgsLazy
import androidx.navigation.ActionOnlyNavDirections
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import insets.InsetsListener
import app.finetuning.ClickDispatcher
import extensions.navigate
import otp.OtpClickListener
import otp.OtpOwnerProducer
import otp.OtpPinListener
import otp.OtpState
import otp.ResendTimer
import otpview.OtpView
import spans.SpanUtils
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.otp.OtpPresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import com.braleno.monte.ui.common.widget.MontePinView

import moxy.presenter.InjectPresenter

/**
 * A Moxy view for the code-entry step; Koin lookups go to the global context through getKoin.
 */
class OtpFragment :
    BaseFragment<OtpBinding>(),
    OtpView,
    KoinComponent {
    /**
     * Every lookup from this component goes to the app-wide Koin instance, so Koin must already be
     * started.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * The navigation arguments are parsed on the first read of value from the Bundle that
     * OtpOwnerProducer supplies; that read throws if no arguments are present.
     */
    val viewModel: NavArgsLazy<OtpState> = NavArgsLazy(OtpState::class, OtpOwnerProducer(this, 0))

    @InjectPresenter
    lateinit var otpPresenter: OtpPresenter

    /**
     * Holds the countdown last started so it can be cancelled before it is replaced; it is null
     * until onViewCreated starts one.
     */
    var resendTimer: ResendTimer? = null

    /**
     * Uses the same presence-check chain as the email step, but this layout must also contain the
     * pin view and the pin error, resend and timer labels.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OtpBinding {
        // The layout is inflated against container without attaching, since the framework attaches
        // the returned view.
        val view = inflater.inflate(2131492937, container, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        var id = 2131296380
        val submitButton = ViewBindings.findChildViewById(view, 2131296380) as MaterialButton?
        if (submitButton != null) {
            id = 2131296531
            if ((ViewBindings.findChildViewById(view, 2131296531) as Guideline?) != null) {
                id = 2131296669
                if ((ViewBindings.findChildViewById(view, 2131296669) as AppCompatImageView?) != null) {
                    id = 2131296777
                    val pinView = ViewBindings.findChildViewById(view, 2131296777) as MontePinView?
                    if (pinView != null) {
                        id = 2131296887
                        if ((ViewBindings.findChildViewById(view, 2131296887) as Guideline?) != null) {
                            id = 2131296961
                            val toolbar = ViewBindings.findChildViewById(view, 2131296961) as MaterialToolbar?
                            if (toolbar != null) {
                                id = 2131296986
                                val editView = ViewBindings.findChildViewById(view, 2131296986) as MaterialTextView?
                                if (editView != null) {
                                    id = 2131296998
                                    if ((ViewBindings.findChildViewById(view, 2131296998) as MaterialTextView?) != null) {
                                        id = 2131297049
                                        val tvPinError = ViewBindings.findChildViewById(view, 2131297049) as MaterialTextView?
                                        if (tvPinError != null) {
                                            id = 2131297060
                                            val tvResend = ViewBindings.findChildViewById(view, 2131297060) as MaterialTextView?
                                            if (tvResend != null) {
                                                id = 2131297061
                                                val tvResendTimer = ViewBindings.findChildViewById(view, 2131297061) as MaterialTextView?
                                                if (tvResendTimer != null) {
                                                    id = 2131297081
                                                    val subtitleView = ViewBindings.findChildViewById(view, 2131297081) as MaterialTextView?
                                                    if (subtitleView != null) {
                                                        id = 2131297083
                                                        val tvTncAndPolicy =
                                                            ViewBindings.findChildViewById(view, 2131297083) as MaterialTextView?
                                                        if (tvTncAndPolicy != null) {
                                                            // The binding keeps the root plus nine child views;
                                                            // the two guidelines, the image view and one text
                                                            // view are only checked for presence.
                                                            return OtpBinding(
                                                                view as ConstraintLayout,
                                                                submitButton,
                                                                pinView,
                                                                toolbar,
                                                                editView,
                                                                tvPinError,
                                                                tvResend,
                                                                tvResendTimer,
                                                                subtitleView,
                                                                tvTncAndPolicy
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
                }
            }
        }
        // For example, a layout without tvResend leaves id at 2131297060, and the exception names
        // that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Nothing is wired and no timer starts when binding is null.
        binding?.let {
            ViewCompat.requestApplyInsets(it.toolbar)
            // The terms label gets its own InsetsListener built around the same view.
            ViewCompat.setOnApplyWindowInsetsListener(it.tvTncAndPolicy, InsetsListener(it.tvTncAndPolicy, 1))
            it.editView.setOnClickListener(ClickDispatcher(7, this))
            // The pin view reports twice: once when all cells are filled and once on each text
            // change; both listeners are built around the binding.
            it.pinView.onFilled = OtpPinListener(it, 0)
            it.pinView.onTextChanged = OtpPinListener(it, 1)
            // Resend and submit both use OtpClickListener, each holding the binding and the
            // fragment.
            it.tvResend.setOnClickListener(OtpClickListener(it, this))
            it.submitButton.setOnClickListener(OtpClickListener(this, it))
            binding?.let { current ->
                val tncView = current.tvTncAndPolicy
                // Without LinkMovementMethod the link spans would not react to taps.
                tncView.movementMethod = LinkMovementMethod.getInstance()
                // expandTemplate puts the two link spans into ^1 and ^2 of the template and keeps
                // their spans.
                val template = getString(2131820683)
                val tncText = SpanUtils.linkSpan(
                    requireContext(),
                    getString(R.string.email_auth_tnc),
                    getString(R.string.tnc_link)
                )
                val policyText = SpanUtils.linkSpan(
                    requireContext(),
                    getString(R.string.email_auth_policy),
                    getString(R.string.privacy_policy_link)
                )
                tncView.text = TextUtils.expandTemplate(template, tncText, policyText)
            }
            // Reading viewModel.value here parses the navigation arguments if they have not been
            // read yet, so missing arguments throw at this point; the email then replaces ^1 in
            // the message.
            binding?.let { current ->
                current.subtitleView.text = TextUtils.expandTemplate(
                    getString(R.string.sign_in__message_wait__message),
                    viewModel.value.email
                )
            }

            // While the countdown runs, its label is shown and the resend action is hidden.
            showResendTimer(true)

            // Any timer already stored is cancelled before the new one replaces it, so an earlier
            // countdown does not keep driving these views.
            resendTimer?.cancel()
            ResendTimer(this).also { timer -> resendTimer = timer }.start()
        }
    }

    override fun showPinError(message: Int) {
        binding?.let {
            // The pin view is tinted with the error colour, and the error label is shown.
            it.pinView.tintDots(R.color.colorErrorSW)
            it.tvPinError.isVisible = true
        }
    }

    /**
     * Opens the error dialog along the toSmsErrorDialog action, with no arguments.
     */
    override fun showErrorDialog() {
        navigate(
            this,
            ActionOnlyNavDirections(
                R.id.toSmsErrorDialog
            )
        )
    }

    override fun navigateToPlaceholder() {
        // Leaves this step along the action that leads to otpSuccessFragment.
        navigate(this, ActionOnlyNavDirections(R.id.action_otpFragment_to_otpSuccessFragment))
    }

    override fun restartResendCountdown() {
        // tvResend is enabled again but stays hidden behind the countdown until a later
        // showResendTimer(false) swaps the two views back.
        binding?.tvResend?.isEnabled = true
        showResendTimer(true)
        // Cancels the stored timer first so that only the new countdown runs.
        resendTimer?.cancel()
        ResendTimer(this).also { timer -> resendTimer = timer }.start()
    }

    // Shows either the countdown or the resend action, never both.
    fun showResendTimer(isTimerVisible: Boolean) {
        // The hidden view is set to GONE rather than INVISIBLE, so it takes no layout space;
        // isVisible = true sets VISIBLE.
        binding?.let {
            val resendView = it.tvResend
            val resendTimerView = it.tvResendTimer
            if (isTimerVisible) {
                resendTimerView.isVisible = true
                resendView.visibility = View.GONE
            } else {
                resendTimerView.visibility = View.GONE
                resendView.isVisible = true
            }
        }
    }

}
