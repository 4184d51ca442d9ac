/*
 * Installs the view's single insets listener, replacing any listener set earlier on that view.
 */
package extensions

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Keeps a screen's toolbar below the status bar: its top padding follows the status bar's inset.
 */
fun applyStatusBarInset(toolbar: View) {
    ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, insets ->
        view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        insets
    }
}
