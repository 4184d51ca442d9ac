@file:JvmName("ViewVisibility")

package extensions

import android.view.View

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space, as the screens do for their failure actions (GONE). */
fun View.hide() {
    visibility = View.GONE
}
