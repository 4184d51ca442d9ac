package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Keeps a view clear of the system bars: kind 1 pads its bottom by the navigation bar, kind 2 pads
 * its top by the status bar. The insets are passed on unchanged.
 */
class InsetsListener(val view: View, val kind: Int) : OnApplyWindowInsetsListener {
    private val start = if (kind == 1) view.paddingBottom else view.paddingTop

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        if (kind == 1) view.updatePadding(bottom = start + bars.bottom) else view.updatePadding(top = start + bars.top)
        return insets
    }
}
