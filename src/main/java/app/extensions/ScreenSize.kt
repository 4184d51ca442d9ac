package app.extensions

import android.graphics.Point
import androidx.fragment.app.Fragment

/**
 * The size of the screen [this] fragment is shown on, in pixels (x: width, y: height).
 */
fun Fragment.screenSize(): Point = resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }
