/*
 * The canvas centre as floats, so a width of 301 gives 150.5.
 */
package extensions

import android.graphics.Canvas

/** The canvas's centre, used by the gauges to place their arcs, ticks and needle. */
val Canvas.centerX: Float get() = width / 2f
val Canvas.centerY: Float get() = height / 2f

/**
 * Renamed on the JVM because the properties' getters already compile to getCenterX and getCenterY.
 */
@JvmName("centerXOf")
fun Canvas.getCenterX(): Float = centerX
@JvmName("centerYOf")
fun Canvas.getCenterY(): Float = centerY
