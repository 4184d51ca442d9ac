/*
 * Builds a plain alert with a fixed message and an OK button. The null listener means OK only
 * dismisses it, and no detail of the failure is passed in.
 */
package otp

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.braleno.monte.R

/**
 * Shown by the code step (R.id.toSmsErrorDialog) when the code could not be checked or resent.
 */
class SmsErrorDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.auth_sms_error)
            .setPositiveButton(R.string.ok, null)
            .create()
}
