/*
 * Draws concentric stroked rings centred three quarters across and one third down the view, each
 * waveIntervals pixels wider than the previous, and always takes the full size the parent offers.
 */
package com.braleno.monte.ui.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CircularWaveView : View {
    companion object {
        const val DEFAULT_VALUE = 0
        const val numberOfWaves = 10 // waves drawn: (height / 3) / waveIntervals * numberOfWaves + 1
        const val waveIntervals = 300 // waveInterval with px
    }

    private val paint = Paint().apply {
        color = context.getColor(2131034411)
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimension(2131100092)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet,
        DEFAULT_VALUE
    )

    /**
     * Uses the spec sizes whatever the mode, so wrap_content fills the space the parent allows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = (width / 4) * 3
        val y = height / 3

        (0..y / waveIntervals * numberOfWaves).forEach {
            canvas.drawCircle(x.toFloat(), y.toFloat(), radius + waveIntervals * it, paint)
        }
    }

    private var radius: Float = 0F
}
