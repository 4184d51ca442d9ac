package app.extensions

import android.graphics.Point
import androidx.fragment.app.Fragment

/** The size of the screen in pixels, for sizing the bottom sheets. */
fun Fragment.screenSize(): Point {
    val metrics = resources.displayMetrics
    return Point(metrics.widthPixels, metrics.heightPixels)
}
