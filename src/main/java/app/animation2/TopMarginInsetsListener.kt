package app.animation2

import M.C0_2
import android.view.View
import android.view.ViewGroup
import i0.G_2
import l2.o

/** Sets the ViewGroup's top margin to the system top inset plus a fixed offset. */
class TopMarginInsetsListener(
    private val view: ViewGroup,
    private val topMargin: Int
) : o {

    override fun c(v: View, insets: C0_2, threeTenABP: G_2): C0_2 {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Recomputed from the inset on every dispatch, so the offset never builds up.
        params.topMargin = insets.d() + topMargin
        view.layoutParams = params
        // The insets are returned unchanged.
        return insets
    }
}
