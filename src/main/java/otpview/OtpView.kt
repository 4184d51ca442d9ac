/*
 * Extends the base view with the code step's four results; the pin error arrives as an integer.
 */
package otpview

import base.BaseView

/**
 * The code step: a wrong code, a failed request, a resent code, and the way on once signed in.
 */
interface OtpView : BaseView {
    fun showPinError(message: Int)
    fun showErrorDialog()
    fun restartResendCountdown()
    fun navigateToPlaceholder()
}
