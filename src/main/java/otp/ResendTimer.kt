/*
 * Runs a 60 second countdown that ticks every second and writes the remaining seconds into the
 * fragment's timer text.
 */
package otp

import android.os.CountDownTimer
import com.braleno.monte.R
import com.braleno.monte.ui.fragment.auth.otp.OtpFragment

/**
 * The code step's countdown: shows the seconds left until a new code may be asked for, then
 * swaps the countdown for the resend action.
 */
class ResendTimer(val fragment: OtpFragment) : CountDownTimer(60_000L, 1_000L) {
    override fun onTick(millisUntilFinished: Long) {
        // The countdown outlives the screen when the user has moved on; nothing is left to show.
        if (!fragment.isAdded) return cancel()
        fragment.binding?.tvResendTimer?.text =
            fragment.getString(R.string.auth_resend_timer, ((millisUntilFinished + 999) / 1000).toInt())
    }

    override fun onFinish() {
        if (fragment.isAdded) fragment.showResendTimer(false)
    }
}
