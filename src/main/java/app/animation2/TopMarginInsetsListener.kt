package app.animation2

import androidx.core.view.WindowInsetsCompat
import android.view.View
import android.view.ViewGroup
import com.google.android.material.internal.ViewUtils

/** Sets the ViewGroup's top margin to the system top inset plus a fixed offset. */
class TopMarginInsetsListener(
    private val view: ViewGroup,
    private val topMargin: Int
) : ViewUtils.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat, threeTenABP: ViewUtils.RelativePadding): WindowInsetsCompat {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Recomputed from the inset on every dispatch, so the offset never builds up.
        params.topMargin = insets.systemWindowInsetTop + topMargin
        view.layoutParams = params
        // The insets are returned unchanged.
        return insets
    }
}
