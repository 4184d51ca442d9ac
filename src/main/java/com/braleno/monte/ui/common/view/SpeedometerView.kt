/*
 * Draws an animated speed gauge as a 270° scale starting at 135°. The part up to sweepAngle is
 * drawn in coloured arcs and the rest in grey, with tick lines, marks at both ends and at the
 * current angle, a blurred inner shadow, the speed number, the units and the 0 and maxSpeed
 * labels. setSpeed animates sweepAngle linearly over 500 ms from its current value to the angle
 * for the new speed. On each frame it derives the shown speed from that angle and redraws. Every
 * paint, shader and bound is rebuilt on every onDraw. setMaxSpeed and setSpeedUnitsName only store
 * the value and invalidate.
 */
package com.braleno.monte.ui.common.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.braleno.monte.R
import extensions.centerX
import extensions.centerY
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@SuppressLint("UseCompatLoadingForDrawables")
class SpeedometerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs, DEFAULT_VALUE) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var maxSpeed: Int = 240
    /**
     * Number shown in the centre; follows the animated angle while moving and is set to the
     * requested integer when the animation ends.
     */
    var speed: Float = 0F
    private val strokeWidth: Float = context.resources.getDimension(2131100156)
    private val innerStrokeWidth: Float = context.resources.getDimension(2131100157)
    private val padding: Float = context.resources.getDimension(2131100087)
    /**
     * Recomputed at the start of each onDraw; serves as the radius for ticks, marks and end
     * labels.
     */
    private var needleLength = 0F
    private val bitmapLight: Bitmap by lazy {
        (context.getDrawable(R.drawable.ic_circuit)!! as BitmapDrawable).bitmap
    }
    private val startAngle: Float = 135f
    /**
     * Degrees of the filled arc, 0 to 270 for speeds 0 to maxSpeed; it is the one value setSpeed
     * animates.
     */
    private var sweepAngle: Float = 0.toFloat() // Initial sweep angle
    private var speedUnits: String = "km/h"
    /**
     * Makes the grey sweep (360 - 135) - sweepAngle + 45 = 270 - sweepAngle, so it ends at 405°,
     * which is 45°, and the filled and grey arcs together always span the full 270°.
     */
    private val arcGap = 45f
    private var speedAnimator: ValueAnimator? = null

    override fun onDraw(canvas: android.graphics.Canvas) {
        needleLength = (canvas.centerX - padding)

        val speedometerColor = android.graphics.Paint().apply {
            shader = android.graphics.RadialGradient(
                needleLength, canvas.centerY, canvas.centerX,
                Color.BLACK, context.getColor(2131034355),
                android.graphics.Shader.TileMode.MIRROR
            )
            style = android.graphics.Paint.Style.STROKE
            strokeWidth = this@SpeedometerView.strokeWidth
        }

        val speedometerBounds = RectF(
            padding + speedometerColor.strokeWidth / 2,
            padding + speedometerColor.strokeWidth / 2,
            canvas.width - speedometerColor.strokeWidth / 2 - padding,
            canvas.height - speedometerColor.strokeWidth / 2 - padding
        )
        canvas.drawArc(speedometerBounds, startAngle, sweepAngle, false, speedometerColor)
        // Subtracting the bitmap size and halving centres it, and the added padding shifts it by
        // half the padding right and down.
        canvas.drawBitmap(
            bitmapLight,
            (measuredWidth - bitmapLight.width + padding) / 2f,
            (measuredHeight - bitmapLight.height + padding) / 2f,
            null
        )
        val innerColorPaint = Paint().apply {
            color = Color.RED
            style = android.graphics.Paint.Style.STROKE
            strokeWidth = context.resources.getDimension(2131100157)
        }

        val innerBounds = RectF(
            padding + innerStrokeWidth / 2,
            padding + innerStrokeWidth / 2,
            canvas.width - innerStrokeWidth / 2 - padding,
            canvas.height - innerStrokeWidth / 2 - padding
        )
        canvas.drawArc(innerBounds, startAngle, sweepAngle, false, innerColorPaint)


        val greyColor = android.graphics.Paint().apply {
            shader = android.graphics.RadialGradient(
                canvas.centerX, canvas.centerY, canvas.centerX,
                Color.BLACK, context.getColor(2131034257),
                android.graphics.Shader.TileMode.MIRROR
            )
            style = android.graphics.Paint.Style.STROKE
            strokeWidth = this@SpeedometerView.strokeWidth
        }

        val greyBounds = RectF(
            padding + greyColor.strokeWidth / 2,
            padding + greyColor.strokeWidth / 2,
            canvas.width - greyColor.strokeWidth / 2 - padding,
            canvas.height - greyColor.strokeWidth / 2 - padding
        )
        // Grey remainder starts where the filled arc stops.
        canvas.drawArc(
            greyBounds,
            startAngle + sweepAngle,
            (360 - startAngle) - sweepAngle + arcGap,
            false,
            greyColor
        )

        val innerGreyPaint = android.graphics.Paint().apply {
            color = context.getColor(2131034258)
            style = android.graphics.Paint.Style.STROKE
            strokeWidth = context.resources.getDimension(2131100157)
        }
        val greyInnerBounds = RectF(
            padding + innerGreyPaint.strokeWidth / 2,
            padding + innerGreyPaint.strokeWidth / 2,
            canvas.width - innerGreyPaint.strokeWidth / 2 - padding,
            canvas.height - innerGreyPaint.strokeWidth / 2 - padding
        )
        canvas.drawArc(
            greyInnerBounds,
            startAngle + sweepAngle,
            (360 - startAngle) - sweepAngle + arcGap,
            false,
            innerGreyPaint
        )

        val needlePaint = android.graphics.Paint().apply {
            strokeWidth = context.resources.getDimension(2131100153)
            style = android.graphics.Paint.Style.FILL
            color = Color.BLACK
        }
        val centerX = canvas.centerX
        val centerY = canvas.centerY

        // i from 5 to 13 gives angles 5π/6 to 13π/6 in π/6 steps (150° to 390°), so nine black
        // lines run from the centre out to needleLength.
        for (i in 5 until 14) {
            val angle = Math.PI * i / 6
            canvas.drawLine(
                centerX, centerY,
                (centerX + needleLength * cos(angle)).toFloat(),
                (centerY + needleLength * sin(angle)).toFloat(), needlePaint
            )
        }

        // Draw marks at both ends of the scale and at the current speed
        val centerCrossPaint = android.graphics.Paint().apply {
            strokeWidth = context.resources.getDimension(2131100155)
            style = android.graphics.Paint.Style.FILL
            color = Color.WHITE
        }
        val crossSize = context.resources.getDimension(2131100154)
        val crossHalfSize = crossSize / 2f
        // 3π/4 is 135°, where the scale and the 0 label start; π/4 is 45°, where it ends at
        // maxSpeed. Each mark is a radial segment crossSize long, centred on the needleLength
        // circle.
        canvas.drawLine(
            centerX + (needleLength - crossHalfSize) * cos(3 * PI / 4).toFloat(),
            centerY + (needleLength - crossHalfSize) * sin(3 * PI / 4).toFloat(),
            centerX + (needleLength + crossHalfSize) * cos(3 * PI / 4).toFloat(),
            centerY + (needleLength + crossHalfSize) * sin(3 * PI / 4).toFloat(),
            centerCrossPaint
        )
        canvas.drawLine(
            centerX + (needleLength - crossHalfSize) * cos(PI / 4).toFloat(),
            centerY + (needleLength - crossHalfSize) * sin(PI / 4).toFloat(),
            centerX + (needleLength + crossHalfSize) * cos(PI / 4).toFloat(),
            centerY + (needleLength + crossHalfSize) * sin(PI / 4).toFloat(),
            centerCrossPaint
        )
        // Converts startAngle + sweepAngle from degrees to radians; sweepAngle 135 puts this mark
        // at 270°, straight up, since canvas y grows downward.
        canvas.drawLine(
            centerX + (needleLength - crossHalfSize) * cos(((sweepAngle + startAngle) * PI / 180).toFloat()),
            centerY + (needleLength - crossHalfSize) * sin(((sweepAngle + startAngle) * PI / 180).toFloat()),
            centerX + (needleLength + crossHalfSize) * cos(((sweepAngle + startAngle) * PI / 180).toFloat()),
            centerY + (needleLength + crossHalfSize) * sin(((sweepAngle + startAngle) * PI / 180).toFloat()),
            centerCrossPaint
        )

        // Draw shadow inside the scale
        val shadowPaint = android.graphics.Paint().apply {
            style = android.graphics.Paint.Style.FILL
            color = context.getColor(2131034150)
            isAntiAlias = true
            // Blur radius equals needleLength, so the shadow's softness grows with the gauge.
            maskFilter = BlurMaskFilter(needleLength, BlurMaskFilter.Blur.NORMAL)
        }

        val shadowBounds = RectF(
            padding + innerStrokeWidth + needleLength / 2,
            padding + innerStrokeWidth + needleLength / 2,
            canvas.width - innerStrokeWidth - padding - needleLength / 2,
            canvas.height - innerStrokeWidth - padding - needleLength / 2
        )
        // A filled wedge over the same 270° from 135°; drawn after the ticks, so it lies over
        // them.
        canvas.drawArc(shadowBounds, startAngle, 270f, true, shadowPaint)

        val speedTextPaint = android.graphics.Paint().apply {
            color = Color.WHITE
            textSize = context.resources.getDimension(2131099819)
            textAlign = android.graphics.Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        // The speed is truncated to a whole number and drawn with its baseline at the centre.
        canvas.drawText(
            speed.toInt().toString(),
            canvas.centerX,
            canvas.centerY,
            speedTextPaint
        )

        // The same paint is restyled for the units and then again for the end labels, so each draw
        // depends on the settings made just before it.
        speedTextPaint.color = context.getColor(2131034401)
        speedTextPaint.textSize = context.resources.getDimension(2131099812)
        speedTextPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        canvas.drawText(
            speedUnits,
            canvas.centerX,
            canvas.centerY + context.resources.getDimension(2131099816),
            speedTextPaint
        )
        speedTextPaint.color = context.getColor(2131034401)
        speedTextPaint.textSize = context.resources.getDimension(2131099808)
        speedTextPaint.textAlign = android.graphics.Paint.Align.CENTER

        val textPadding = context.resources.getDimension(2131100093)
        val textPadding2 = context.resources.getDimension(2131100122)
        // 0 sits left of the 135° point and maxSpeed right of the 45° point, both pushed down by
        // textPadding2.
        canvas.drawText(
            0.toString(),
            (canvas.centerX + needleLength * cos(3 * PI / 4).toFloat()) - textPadding,
            (canvas.centerY + needleLength * sin(3 * PI / 4).toFloat()) + textPadding2,
            speedTextPaint
        )
        canvas.drawText(
            maxSpeed.toString(),
            (canvas.centerX + needleLength * cos(PI / 4).toFloat()) + textPadding,
            (canvas.centerY + needleLength * sin(PI / 4).toFloat()) + textPadding2,
            speedTextPaint
        )
    }

    /**
     * Changes the label and later setSpeed targets; the current sweep is not rescaled to match.
     */
    fun setMaxSpeed(maxSpeed: Int) {
        this.maxSpeed = maxSpeed
        invalidate()
    }

    fun setSpeedUnitsName(unitName: String) {
        speedUnits = unitName
        invalidate()
    }

    /**
     * Listeners are removed before cancel because cancel also fires onAnimationEnd, which would
     * set speed to the old target.
     */
    fun setSpeed(speed: Int) {
        speedAnimator?.removeAllListeners()
        speedAnimator?.cancel()
        // Target angle is speed / maxSpeed of 270°: maxSpeed 240 and speed 120 give 50 * 270 / 100
        // = 135°. There is no clamp, so 300 on a 240 scale gives 337.5°. Starting from the current
        // sweepAngle lets an interrupted move carry on from where it stopped.
        val valueAnimator = ValueAnimator.ofFloat(sweepAngle, (speed * 100f / maxSpeed) * 270 / 100)
        speedAnimator = valueAnimator
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.duration = 500 // Duration of the animation in milliseconds
        valueAnimator.addUpdateListener {
            sweepAngle = it.animatedValue as Float
            // Inverse of the target formula, so the number climbs together with the arc.
            this.speed = (sweepAngle * maxSpeed / 270) // Calculate corresponding speed
            invalidate()
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Sets the exact requested integer, since the value derived from the float angle
                // can fall just below it and truncate to one less.
                this@SpeedometerView.speed = speed.toFloat()
                invalidate()
            }
        })
        valueAnimator.start()
    }
}
