/*
 * Meant to be attached with ViewCompat.setOnApplyWindowInsetsListener. The padding goes to view,
 * which can differ from the view the listener is attached to.
 */
package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads [view] by the system bars: kind 1 on every side, kind 2 at the top only, any other kind at
 * the bottom only. The insets are handed on unchanged.
 */
class InsetsListener(val view: View, val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        when (kind) {
            // Kind 1 replaces all four paddings. Kind 2 and all other kinds change one side and
            // keep the rest.
            1 -> view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            2 -> view.setPadding(view.paddingLeft, bars.top, view.paddingRight, view.paddingBottom)
            else -> view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bars.bottom)
        }
        return insets
    }
}
