/*
 * Hides or shows the soft keyboard through InputMethodManager, from an activity or from a view.
 */
package keyboard

import android.app.Activity
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard from the activity's focused view, if any. */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: return
    getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Hides the soft keyboard from target's (else this view's) window. With clearFocus the focused view
 * lets go of the focus, and parent (when it is a view) takes it, so no field keeps the caret.
 */
@JvmOverloads
fun android.view.View.hideKeyboard(target: android.view.View? = null, clearFocus: Boolean = false, parent: android.view.ViewParent? = null) {
    val view = target ?: this
    context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    if (clearFocus) {
        // findFocus looks only in view and its descendants, so focus held elsewhere in the window
        // stays put. parent takes focus only if it can be focused.
        view.findFocus()?.clearFocus()
        (parent as? android.view.View)?.requestFocus()
    }
}

/** Focuses this view and opens the soft keyboard on it. */
fun android.view.View.showKeyboard() {
    requestFocus()
    // requestFocus first makes this view the target. SHOW_IMPLICIT marks the request as one the
    // user did not explicitly make.
    context.getSystemService(InputMethodManager::class.java)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
