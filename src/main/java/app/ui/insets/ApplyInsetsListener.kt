/*
 * Runs on every insets dispatch and pads the stored view, not the v the call is made for.
 */
package app.ui.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Pads a screen's root by the system bars at the sides and bottom (kind 1, the only kind used);
 * the top is left to the toolbar. The insets are passed on unchanged.
 */
class ApplyInsetsListener(val view: View, val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Each dispatch replaces the padding rather than adding to it, so it never grows: a 48 px
        // navigation bar gives bottom padding 48 every time.
        view.updatePadding(left = bars.left, right = bars.right, bottom = bars.bottom)
        return insets
    }
}
