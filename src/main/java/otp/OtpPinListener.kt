/*
 * One callback class serves both pin view events, picked by kind; any kind other than 0 acts as
 * the text-change callback.
 */
package otp

import androidx.core.view.isVisible
import app.ui.binding.OtpBinding
import com.braleno.monte.R

/**
 * Callbacks of the code step's pin view. Kind 0 (onFilled) gets whether every box holds a digit
 * and enables the submit button accordingly; kind 1 (onTextChanged) gets the code typed so far and
 * takes back a shown pin error.
 */
class OtpPinListener(val binding: OtpBinding, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind == 0) {
            // A value that isn't a Boolean makes this cast throw ClassCastException.
            binding.submitButton.isEnabled = value as Boolean
        } else if (binding.tvPinError.isVisible) {
            binding.tvPinError.isVisible = false
            binding.pinView.tintDots(R.color.color_primary)
        }
        // Unit is returned so that the object fits a function type returning Any?.
        return Unit
    }
}
