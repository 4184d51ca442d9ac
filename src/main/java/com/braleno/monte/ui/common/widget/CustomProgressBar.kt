/*
 * Draws a circular progress ring as a stroked arc that starts at the top (-90 degrees) and sweeps
 * clockwise. setProgress turns a 0–100 value into degrees and animates sweepAngle there from its
 * current value with a decelerating ValueAnimator. Each animation frame calls invalidate, and
 * onDraw rebuilds the paint and the arc bounds from the current size, stroke width, colour and cap
 * style.
 */
package com.braleno.monte.ui.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt

class CustomProgressBar(context: Context?, attrs: AttributeSet?) : View(context, attrs, 0) {

    @ColorInt
    var progressColor: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }
    var progressWidth: Int = 18
        set(value) {
            field = value
            invalidate()
        }

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private val startAngle = -90f
    private var sweepAngle = 0f
    private val fullSweep = 360f
    /**
     * This flag is read only in onDraw and its setter does not invalidate, so a change shows on
     * the next redraw.
     */
    var isRoundCaps = true
    private val maxProgress = 100
    private var animDuration = 1000

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        viewWidth = width
        viewHeight = height
        // Insetting each edge by half the stroke keeps the stroke inside the view: with width 18
        // on a 200×200 view, the arc rect runs from 9,9 to 191,191.
        val left = progressWidth.toFloat() / 2
        val top = progressWidth.toFloat() / 2
        val right = viewWidth - (progressWidth / 2).toFloat()
        val bottom = viewHeight - (progressWidth / 2).toFloat()
        val arcRect = RectF(left, top, right, bottom)
        this.paint.color = progressColor
        this.paint.strokeWidth = progressWidth.toFloat()
        this.paint.isAntiAlias = true
        this.paint.strokeCap = if (isRoundCaps) Paint.Cap.ROUND else Paint.Cap.BUTT
        this.paint.style = Paint.Style.STROKE
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint)
    }

    /**
     * Only animations started by later setProgress calls use the new duration.
     */
    fun setAnimDuration(duration: Int) {
        animDuration = duration
    }

    fun setProgress(progress: Int) {
        // The target is 360/100 × progress, so 25 gives 90 degrees. Values are not clamped, and
        // 150 gives 540, which drawArc draws as a full circle.
        val valueAnimator = ValueAnimator.ofFloat(sweepAngle, fullSweep / maxProgress * progress)

        valueAnimator.apply {
            interpolator = DecelerateInterpolator()
            duration = animDuration.toLong()
        }
        valueAnimator.addUpdateListener { animation ->
            sweepAngle = animation.animatedValue as Float
            invalidate()
        }
        valueAnimator.start()
    }
}
