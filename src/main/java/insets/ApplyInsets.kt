package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Hands the system bars' insets (left, top, right, bottom) of [this] view to [block] each time they
 * change; the insets are passed on unchanged.
 */
fun View.applyInsets(block: (Int, Int, Int, Int) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        block(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
}
