/*
 * Draws placeholder bars as horizontal round-capped lines stacked lineSpacing apart, each starting
 * at a random length between minLineWidth and maxLineWidth. Indices run 0..lineCount inclusive, so
 * lineCount + 1 bars are drawn. When animated, each onDraw grows or shrinks every bar and
 * invalidates again while visible, so the bars pulse at per-line random speeds. Colour, sizes,
 * timing and count come from the SkeletonView styleable in init. The per-line maps are lazy, so
 * they take the values in effect at the first draw.
 */
package com.braleno.monte.ui.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.braleno.monte.R
import kotlin.random.Random

class SkeletonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    @JvmField
    var lineCount: Int = 5
    private val linePaint: Paint = Paint()
    @JvmField
    var maxLineWidth = 100
    @JvmField
    var minLineWidth = 100
    @JvmField
    var minDuration = 500
    @JvmField
    var maxDuration = 500
    private var lineSpacing: Int = 10
    private val animated: Boolean
    private val horizontalPadding = 17f
    /**
     * Current length of each bar by index; lazy, so it sees minLineWidth, maxLineWidth and
     * lineCount as set by init.
     */
    private val progress by lazy {
        HashMap<Int, Float>().apply {
            (0..lineCount).forEach {
                put(it, minLineWidth + Random.nextFloat() * (maxLineWidth - minLineWidth))
            }
        }
    }
    /**
     * Per-line speed factor; with the default 500 for both durations every line moves at the same
     * rate.
     */
    private val progressSpeed by lazy {
        HashMap<Int, Float>().apply {
            (0..lineCount).forEach {
                put(it, minDuration + Random.nextFloat() * (maxDuration - minDuration))
            }
        }
    }
    /**
     * True means the bar is growing, false shrinking; each bar starts in a random direction.
     */
    private val progressState by lazy {
        HashMap<Int, Boolean>().apply {
            (0..lineCount).forEach {
                put(it, Random.nextBoolean())
            }
        }
    }

    init {
        // The numeric indices are positions in the SkeletonView styleable array, not resource ids.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SkeletonView)
        linePaint.color = attributes.getColor(
            3,
            context.getColor(2131034264)
        )
        maxLineWidth = attributes.getDimensionPixelSize(
            7,
            resources.getDimensionPixelSize(2131100080)
        )
        minLineWidth = attributes.getDimensionPixelSize(
            8,
            resources.getDimensionPixelSize(2131100105)
        )
        linePaint.strokeWidth = attributes.getDimensionPixelSize(
            1,
            resources.getDimensionPixelSize(2131100083)
        ).toFloat()
        minDuration = attributes.getInt(6, 500)
        maxDuration = attributes.getInt(5, 500)
        lineSpacing = attributes.getDimensionPixelSize(
            4,
            resources.getDimensionPixelSize(2131100083)
        )
        animated = attributes.getBoolean(2, false)
        lineCount = attributes.getInt(0, 5)
        attributes.recycle()
        linePaint.style = Paint.Style.FILL_AND_STROKE
        linePaint.strokeJoin = Paint.Join.BEVEL
        linePaint.strokeCap = Paint.Cap.SQUARE
        linePaint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        (0..lineCount).forEach {
            if (progressState[it] == true) {
                if (progress[it]!! > maxLineWidth) {
                    progressState[it] = false
                }
                // Each frame moves speed / maxDuration / 60 of the width range: with both
                // durations 500, min 100 and max 300, that is 200 / 60 ≈ 3.33 px. The limit is
                // tested before the step is applied, so a bar can pass its limit by about two
                // steps before turning.
                progress[it] =
                    progress[it]!! + (progressSpeed[it]!! / maxDuration / 60 * (maxLineWidth - minLineWidth))
            } else {
                if (progress[it]!! < minLineWidth) {
                    progressState[it] = true
                }
                progress[it] =
                    progress[it]!! - (progressSpeed[it]!! / maxDuration / 60 * (maxLineWidth - minLineWidth))
            }
            // Each bar is centred at index * lineSpacing plus half the stroke, so bar 0 touches
            // the top edge, and it starts horizontalPadding from the left.
            canvas.drawLine(
                horizontalPadding,
                (it * lineSpacing) + linePaint.strokeWidth / 2,
                progress[it]!! + horizontalPadding,
                (it * lineSpacing) + linePaint.strokeWidth / 2,
                linePaint
            )
        }
        // Redraws continuously only while animated and visible; otherwise the bars keep their
        // lengths until something else invalidates the view.
        if (animated && visibility == View.VISIBLE) {
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val h: Int
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        // For wrap_content or unspecified height, the content height is (lineCount - 1) * (spacing
        // + stroke). With an exact height, lineSpacing is rewritten to spread the lines: 200 px, 5
        // lines and stroke 10 give 200 / 5 + 10 = 50. That new spacing stays in effect for later
        // draws.
        val h2 = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getMode(
                heightMeasureSpec
            ) == MeasureSpec.AT_MOST
        ) {
            (lineCount - 1) * (lineSpacing + linePaint.strokeWidth.toInt())
        } else {
            // Fixed height: spread the lines over it
            h = heightSpecSize / (lineCount)
            lineSpacing = (h + linePaint.strokeWidth).toInt()
            heightSpecSize
        }
        // When width is not exact the view asks for maxLineWidth, and resolveSize clips it to any
        // AT_MOST limit.
        setMeasuredDimension(
            resolveSize(
                if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getMode(
                        widthMeasureSpec
                    ) == MeasureSpec.AT_MOST
                ) maxLineWidth else MeasureSpec.getSize(widthMeasureSpec),
                widthMeasureSpec
            ),
            resolveSize(h2, heightMeasureSpec)
        )
    }
}
