/*
 * Serves both buttons of the code step with one class. The order of the constructor's arguments
 * fixes the private resend flag, and that flag picks the action.
 */
package otp

import android.view.View
import app.ui.binding.OtpBinding
import com.braleno.monte.ui.fragment.auth.otp.OtpFragment
import kotlinx.coroutines.launch

/**
 * Clicks of the code step. Built binding first it is the resend action: it is disabled until the
 * countdown restarts, and a new code is asked for. Built fragment first it is the submit button:
 * the code in the pin view is sent to sign in.
 */
class OtpClickListener private constructor(val fragment: OtpFragment, val binding: OtpBinding, val resend: Boolean) :
    View.OnClickListener {
    constructor(binding: OtpBinding, fragment: OtpFragment) : this(fragment, binding, true)
    constructor(fragment: OtpFragment, binding: OtpBinding) : this(fragment, binding, false)

    override fun onClick(v: View?) {
        val presenter = fragment.otpPresenter
        if (resend) {
            // Disabled here and not enabled again by this listener, so repeated taps can't ask for
            // more codes.
            binding.tvResend.isEnabled = false
            presenter.scope.launch { presenter.resendCode() }
        } else {
            // The code is read before the launch, so the coroutine sends the digits that were
            // shown at the moment of the tap.
            val code = binding.pinView.getResult()
            presenter.scope.launch { presenter.login(code) }
        }
    }
}
