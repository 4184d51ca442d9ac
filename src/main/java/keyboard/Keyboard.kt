package keyboard

import android.app.Activity
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard from the activity's focused view, if any. */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: return
    getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
}
