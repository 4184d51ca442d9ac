/*
 * Builds a horizontal row of numbered stage circles and joins neighbouring circles with lines. The
 * constructor reads counts and sizes from the StageView styled attributes and creates one
 * MaterialTextView per stage. It then styles each circle by comparing its index tag with
 * activeStages. onDraw walks stageViews in list order to draw the connectors, and onMeasure sizes
 * the row from the same width, height and margin values. The children are built only once, so
 * changing stageCount afterwards alters only the measured width.
 */
package com.braleno.monte.ui.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.R
import app.comparators.MultiComparator
import androidx.core.content.ContextCompat as ContextColors
import androidx.core.content.ContextCompat as ContextDrawables

class StageView
    (context: Context, attrs: AttributeSet) :
    LinearLayoutCompat(context, attrs, 0) {

    internal var stageCount = 3
    private val stageViews = ArrayList<TextView>()
    private val linePaint = Paint()
    private val stageMargin: Int
    private val activeStages: Int
    private val stageWidth: Int
    private val stageHeight : Int

    init {
        // Attributes are read by styleable index, and each falls back to a dimension resource or
        // to the literal 3 or 1.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StageView)
        stageCount = typedArray.getInt(1, 3)
        stageMargin = typedArray.getDimensionPixelSize(4, resources.getDimensionPixelSize(R.dimen.stage_view_size_same_margin))
        activeStages = typedArray.getInt(2, 1)
        stageWidth = typedArray.getDimensionPixelSize(5, resources.getDimensionPixelSize(R.dimen.stage_view_size_normal))
        stageHeight = typedArray.getDimensionPixelSize(3, resources.getDimensionPixelSize(R.dimen.stage_view_size_normal))
        typedArray.recycle()
        linePaint.strokeWidth = resources.getDimensionPixelSize(R.dimen.lines_width_normal).toFloat()
        linePaint.color = ContextColors.getColor(context, R.color.white_dark)

        for (i in 0 until stageCount) {
            val stageCircle = MaterialTextView(context, attrs)
            addView(stageCircle)
            stageCircle.layoutParams = LayoutParams(stageWidth, stageHeight)
            // The last stage gets no end margin, so three stages leave two gaps between circles,
            // each stageMargin wide.
            if (i != stageCount - 1) {
                val params = stageCircle.layoutParams as LayoutParams
                params.marginEnd = stageMargin
                stageCircle.layoutParams = params
            }

            stageCircle.text = (i + 1).toString()
            // The tag keeps the zero-based stage index. The list is re-sorted after each add, so
            // the styling loop and the enabled check read the tag rather than the list position,
            // and onDraw pairs neighbours in the comparator's order.
            stageCircle.tag = i
            stageViews.add(stageCircle)

            if (stageViews.size > 1) {
                stageViews.sortWith(MultiComparator(3))
            }
        }
        for (view in stageViews) {
            val index = view.tag as Int
            val background: Drawable?
            if (activeStages <= index) {
                background =
                    ContextDrawables.getDrawable(context, R.drawable.stage_bg_normal)
            } else {
                view.text = ""
                background = ContextDrawables.getDrawable(
                    context,
                    R.drawable.stage_bg_normal_touched
                )
            }
            view.background = background
            view.isEnabled = view.tag == activeStages
        }
        // A ViewGroup skips onDraw by default, and clearing this flag lets the connector lines be
        // drawn.
        setWillNotDraw(false)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each line runs from the right edge of one circle to the left edge of the next, at half
        // the view's height, using the positions set by the last layout.
        for (i in 1 until stageViews.size) {
            val prev = stageViews[i - 1]
            val next = stageViews[i]
            val startX = prev.x + prev.width
            val endX = next.x
            val y = (measuredHeight / 2).toFloat()

            canvas.drawLine(startX, y, endX, y, linePaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        val measuredWidthMode = MeasureSpec.getMode(widthMeasureSpec)

        val measuredHeight =
            if (measuredHeightMode == MeasureSpec.AT_MOST || measuredHeightMode == MeasureSpec.UNSPECIFIED) {
                stageHeight
            } else {
                MeasureSpec.getSize(heightMeasureSpec)
            }

        val measuredWidth =
            if (measuredWidthMode == MeasureSpec.AT_MOST || measuredWidthMode == MeasureSpec.UNSPECIFIED) {
                // A margin is counted for every stage, so width 40, margin 16 and three stages
                // give 3 × 40 + 3 × 16 = 168.
                stageWidth * stageCount.toInt() + (stageMargin * stageCount.toInt())
            } else {
                MeasureSpec.getSize(widthMeasureSpec)
            }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
