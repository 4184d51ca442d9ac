/*
 * Builds the dialog and shows it at once, returning it so the caller can dismiss it later.
 */
package dialogs

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Shows an alert with the given title, message and button texts (string ids; a missing one is left
 * out, the positive button falls back to "OK"). [affirmative] and [negative] run on their buttons,
 * [dismiss] when the dialog is cancelled.
 */
fun Fragment.showDialog(
    titleId: Int? = null,
    messageId: Int? = null,
    affirmativeId: Int? = null,
    negativeId: Int? = null,
    affirmative: () -> Unit = {},
    dismiss: () -> Unit = {},
    negative: () -> Unit = {},
): AlertDialog = AlertDialog.Builder(requireContext()).apply {
    titleId?.let { setTitle(it) }
    messageId?.let { setMessage(it) }
    // The positive button is always added. A tap on either button closes the dialog without
    // cancelling it, so dismiss does not run for button taps.
    setPositiveButton(affirmativeId ?: android.R.string.ok) { _, _ -> affirmative() }
    negativeId?.let { setNegativeButton(it) { _, _ -> negative() } }
    setOnCancelListener { dismiss() }
}.show()
