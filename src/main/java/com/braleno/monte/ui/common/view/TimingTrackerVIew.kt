/*
 * Draws a 270-degree speedometer gauge and animates its arc toward a new speed. onDraw recomputes
 * trackRadius from the canvas, then draws two background arcs starting at 135 degrees and tick
 * marks with numeric labels spaced by maxSpeed. Only while active does it add a gradient arc of
 * sweepAngle degrees with a red needle at its end, and it always finishes with the speed number
 * and units at the centre. setCurrentSpeed turns a speed into a target sweepAngle and runs a
 * ValueAnimator from the current angle with ProgressUpdateListener and
 * SpeedometerAnimationListener attached. setMaxSpeed, setUnitMetrics and setActiveTracker only
 * change state and invalidate.
 */
package com.braleno.monte.ui.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Paint.Align
import android.graphics.Paint.Cap
import android.graphics.Paint.Style
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import animators.ProgressUpdateListener
import com.braleno.monte.R
import extensions.getCenterX
import extensions.getCenterY
import kotlin.math.cos
import kotlin.math.sin
import ui.skeleton.SpeedometerAnimationListener

class TimingTrackerVIew(context: Context, attrs: AttributeSet) : View(context, attrs, 0) {

    companion object {

        const val zeroValue = 0

        @JvmStatic
        fun toRadians(degrees: Float): Float {
            return ((degrees * Math.PI) / 180).toFloat()
        }
    }

    private val padding: Float = context.resources.getDimension(R.dimen.speedometer_padding)
    private val strokeWidth: Float =
        context.resources.getDimension(R.dimen.speedometer_stroke_width)
    private val tickStrokeWidth: Float =
        context.resources.getDimension(R.dimen.speedometer_tick_stroke_width)
    private val innerStrokeWidth: Float =
        context.resources.getDimension(R.dimen.speedometer_inner_stroke_width)

    var displayedSpeed = 0f
    internal var trackRadius = 0f
    internal var active = false
    /**
     * These are the degrees of the active arc, measured clockwise from startAngle: 0 is the lowest
     * speed and 270 the full scale.
     */
    internal var sweepAngle = 0f
    private var sweepAnimator: ValueAnimator? = null
    internal var unitsLabel = "km/h"

    internal var maxSpeed = 200
    internal var tickStep = 10
    private val startAngle = 135.0f
    private val angleOffset = 45.0f

    override fun onDraw(canvas: Canvas) {
        val halfOfStroke = strokeWidth / 2
        val iconSize =
            context.resources.getDimension(R.dimen.speedometer_inline_start_icon_size)

        // The radius comes only from the horizontal centre, so the tick, label and needle
        // positions follow the canvas width. It is refreshed on every draw before anything uses
        // it.
        trackRadius = canvas.getCenterX() - padding
        var paint = Paint()
        paint.color = context.getColor(R.color.gray_normal)
        paint.style = Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        var oval = RectF(
            halfOfStroke + padding,
            halfOfStroke + padding,
            canvas.width - halfOfStroke - padding,
            canvas.height - halfOfStroke - padding
        )
        // Canvas angles grow clockwise from three o'clock, so starting at 135 and sweeping 270
        // leaves a 90-degree gap at the bottom.
        canvas.drawArc(oval, startAngle, 270.0f, false, paint)
        paint.strokeWidth = innerStrokeWidth
        oval.set(
            halfOfStroke + padding + iconSize,
            halfOfStroke + padding + iconSize,
            canvas.width - halfOfStroke - padding - iconSize,
            canvas.height - halfOfStroke - padding - iconSize
        )
        canvas.drawArc(oval, startAngle, 270.0f, false, paint)
        paint = Paint()
        paint.color =
            context.getColor(if (this.active) R.color.orange_honey else R.color.gray_normal)
        paint.strokeCap = Cap.ROUND
        paint.style = Style.STROKE
        paint.strokeWidth = tickStrokeWidth

        paint.textSize = context.resources.getDimension(R.dimen.regular_text_size)
        paint.textAlign = Align.CENTER
        // With the default maxSpeed of 200 this gives 9 intervals of 270 / 9 = 30 degrees, and ten
        // ticks at 135, 165 … 405. The division is integer, so 240 gives 11 intervals of 24
        // degrees that end at 399. maxSpeed must be at least 40, since a ticksCount of 0 would be
        // the divisor on the next line.
        val ticksCount = (maxSpeed - 20) / 20
        val betweenAccents = (270 / ticksCount)
        val accentLengthFactor = strokeWidth * 3
        for (i in 0..ticksCount) {
            var radius = trackRadius - accentLengthFactor
            var angle = startAngle + (betweenAccents * i)
            val startX =
                canvas.getCenterX() + radius * cos(toRadians(angle))
            val startY =
                canvas.getCenterY() + radius * sin(toRadians(angle))
            // Each tick is a one-degree chord on a circle three stroke widths inside the track, so
            // with the round cap it shows as a very short segment.
            angle += 1.0f
            val stopX = canvas.getCenterX() + radius * cos(toRadians(angle))
            val stopY = canvas.getCenterY() + radius * sin(toRadians(angle))
            canvas.drawLine(startX, startY, stopX, stopY, paint)
        }

        paint.strokeCap = Cap.BUTT
        paint.style = Style.FILL
        paint.strokeWidth = 0.0f
        paint.textSize = context.resources.getDimension(R.dimen.regular_text_size)
        paint.textAlign = Align.CENTER
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        for (i in 0..ticksCount) {
            val textRadius = trackRadius - accentLengthFactor - (strokeWidth * 2)
            // With tickStep = maxSpeed / 20 from setMaxSpeed, maxSpeed / tickStep is 20 for
            // multiples of 20. For example, 200 / 10 gives the labels 20, 40 … 200.
            val tickValue = (20 + (maxSpeed / tickStep) * i).toString()
            val textAngle = startAngle + (betweenAccents * i)
            val textX =
                canvas.getCenterX() + textRadius * cos(toRadians(textAngle))
            val textY =
                canvas.getCenterY() + textRadius * sin(toRadians(textAngle))
            canvas.drawText(tickValue, textX, textY, paint)
        }
        if (active) {
            val colors = intArrayOf(
                context.getColor(R.color.red_normal),
                context.getColor(R.color.red_colorful)
            )
            paint = Paint()
            paint.style = Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.strokeCap = Cap.ROUND
            val sweepGradient = SweepGradient(
                canvas.getCenterX(),
                canvas.getCenterY(),
                colors,
                floatArrayOf(0.0f, 1.0f)
            )
            val gradientMatrix = Matrix()
            // Rotating the gradient by sweepAngle + 180 degrees puts its colour seam 45 degrees
            // past the arc's end. For any sweepAngle from 0 to 270 the seam therefore falls in the
            // gap, and the arc's end sits near red_colorful.
            gradientMatrix.preRotate(
                sweepAngle + startAngle + angleOffset,
                canvas.getCenterX(),
                canvas.getCenterY()
            )
            sweepGradient.setLocalMatrix(gradientMatrix)
            paint.shader = sweepGradient
            oval = RectF(
                halfOfStroke + padding,
                halfOfStroke + padding,
                canvas.width - halfOfStroke - padding,
                canvas.height - halfOfStroke - padding
            )
            canvas.drawArc(oval, startAngle, sweepAngle, false, paint)
            paint = Paint();
            paint.strokeWidth = context.resources.getDimension(R.dimen.special_line_stroke_width)
            paint.style = Style.FILL
            paint.color = Color.RED
            val needleArrowSize = context.resources.getDimension(R.dimen.special_line_length)*2;
            // The needle is a radial line along the arc's end angle, running from trackRadius
            // minus the padding and twice the special line length out to trackRadius.
            canvas.drawLine(
                canvas.getCenterX() + (trackRadius - needleArrowSize - padding) * cos(
                    toRadians(
                        sweepAngle + startAngle
                    )
                ),
                canvas.getCenterY() + (trackRadius - needleArrowSize - padding) * sin(
                    toRadians(sweepAngle + startAngle)
                ),
                canvas.getCenterX() + trackRadius * cos(toRadians(sweepAngle + startAngle)),
                canvas.getCenterY() + trackRadius * sin(toRadians(sweepAngle + startAngle)),
                paint
            )
        }
        paint = Paint()
        paint.color =
            context.getColor(if (this.active) R.color.orange_honey else R.color.gray_normal)
        paint.textSize = context.resources.getDimension(R.dimen.scale_speed_text_size_normal)
        paint.textAlign = Align.CENTER
        canvas.drawText(
            displayedSpeed.toInt().toString(),
            canvas.getCenterX(),
            canvas.getCenterY(),
            paint
        )
        paint.textSize = context.resources.getDimension(R.dimen.scale_units_text_size_normal)
        canvas.drawText(
            unitsLabel,
            canvas.getCenterX(),
            canvas.getCenterY() + context.resources.getDimension(R.dimen.text_distance),
            paint
        )
    }

    fun setActiveTracker(isActive: Boolean) {
        active = isActive
        invalidate()
    }

    fun setCurrentSpeed(speed: Int) {
        // Cancelling the running animation also ends the number's animation that it started.
        this.sweepAnimator?.cancel()
        // Animating from the current sweepAngle lets a new speed set mid-animation continue from
        // where the arc is. The target is (speed − 20) / (maxSpeed − 20) of 270 degrees: speed 110
        // with maxSpeed 200 gives 90 × 100 / 180 = 50, then 50 × 270 / 100 = 135. Speeds under 20
        // are floored at 0, and with no upper limit, speeds above maxSpeed go past 270.
        val sweepAnimator = ValueAnimator.ofFloat(
            sweepAngle, ((((speed.toFloat() - 20) * 100) / (maxSpeed - 20)) * 270.0f / 100).coerceAtLeast(0f)
        )
        sweepAnimator.interpolator = LinearInterpolator()
        sweepAnimator.duration = 500L
        sweepAnimator.addUpdateListener(ProgressUpdateListener(1, this))
        sweepAnimator.addListener(SpeedometerAnimationListener(this, speed, 1))
        this.sweepAnimator = sweepAnimator
        sweepAnimator.start()
    }

    fun setMaxSpeed(maxSpeed: Int) {
        this.maxSpeed = maxSpeed
        // Label spacing follows the new maximum, but sweepAngle is not rescaled, so the arc keeps
        // its old angle until the next setCurrentSpeed.
        tickStep = maxSpeed / 20
        invalidate()
    }

    fun setUnitMetrics(unitsString: String) {
        unitsLabel = unitsString
        invalidate()
    }
}
