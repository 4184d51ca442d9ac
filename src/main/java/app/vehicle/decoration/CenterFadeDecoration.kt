/*
 * Decorates a vertical RecyclerView of vehicle items so that the item at the vertical center is
 * highlighted. getItemOffsets pads the first and last items by half the free height, so either end
 * can reach the middle. onDraw runs on every frame in a fixed order: refreshSelection records the
 * centered position and toggles each item's select icon, then updateAlphas fades items by their
 * distance from the center, and then a band in the primary color is painted behind the middle row.
 */
package app.vehicle.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.braleno.monte.R
import decoration.CenterSnapHelper
import vehicle.VehicleViewHolder
import databinding.ItemCatalogBinding as ItemVehicleSelectBinding

class CenterFadeDecoration(
    context: Context,
    private val snapHelper: CenterSnapHelper?
) : RecyclerView.ItemDecoration() {

    private val paint = Paint()
    /**
     * Null until the list is first idle during a draw. While scrolling it keeps the last idle
     * center position.
     */
    @JvmField
    var selectedPosition: Int? = null
    /**
     * Only while this is true does refreshSelection show the select icon on the centered item.
     */
    var highlightEnabled = false

    init {
        paint.color = ContextCompat.getColor(context, R.color.color_primary)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Force measure if height is 0
        if (view.measuredHeight == 0) {
            // measure reads layoutParams.width and height below, so a view that has none gets
            // WRAP_CONTENT for both.
            if (view.layoutParams == null) {
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // The width is fixed to the parent's width, and an UNSPECIFIED height lets the item
            // take its natural height before it is first laid out.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

            val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
            val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)

            view.measure(childWidthSpec, childHeightSpec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }

        // For example, a 1000px parent and a 200px item give 500 - 100 = 400px, which is enough to
        // bring that item's center to the middle.
        val verticalMargin = (parent.height / 2f).toInt() - view.measuredHeight / 2

        val pos = parent.getChildAdapterPosition(view)
        // Only the first position and position state.itemCount - 1 get this margin, so both ends can
        // scroll to the middle.
        if (pos == 0) {
            outRect.top = verticalMargin
        } else if (pos == state.itemCount - 1) {
            // Because of the else-if, a single-item list gets only the top margin.
            outRect.bottom = verticalMargin
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val safePaint = paint
        try {
            // The band is as tall as the first visible child. With no children, getChildAt returns
            // null and the catch below ends the draw.
            safePaint.strokeWidth = parent.getChildAt(0).height.toFloat()

            val centerY = parent.height / 2
            // The selection is refreshed before the alphas and the band, so each frame uses the
            // current scroll state.
            refreshSelection(parent)
            updateAlphas(centerY, parent)
            canvas.drawRect(
                0F,
                centerY - safePaint.strokeWidth / 2,
                parent.width.toFloat(),
                centerY + safePaint.strokeWidth / 2,
                safePaint
            )
        } catch (e: Exception) {
            // Ignore crash if view state temporarily unstable
        }
    }

    fun updateAlphas(centerY: Int, parent: RecyclerView) {
        // Tenta acompanhar a View visual através do SnapHelper.
        val snapView = parent.layoutManager?.let { snapHelper?.findSnapView(it) }

        // Falls back to the first visible item when the snap helper finds no view.
        val centerPos = if (snapView != null) {
            parent.getChildAdapterPosition(snapView)
        } else {
            // Fallback quando o SnapHelper não encontra uma view
            (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)

            // Compares the child's center to centerY so that factor shrinks as the child moves
            // away. For example, with centerY 500, a child above the center at 250 gives 0.5, so a
            // neighbor gets alpha 0.7 × 0.5 = 0.35.
            val factor: Float = if (centerPos > pos) {
                (child.y + (child.height / 2)) / centerY
            } else {
                centerY / (child.y + (child.height / 2))
            }

            // Items within two positions of the center are scaled from 1, 0.7 or 0.5. All others
            // stay at a flat 0.2.
            when (pos) {
                centerPos -> child.alpha = 1F * factor
                centerPos + 1 -> child.alpha = 0.7F * factor
                centerPos - 1 -> child.alpha = 0.7F * factor
                centerPos + 2 -> child.alpha = 0.5F * factor
                centerPos - 2 -> child.alpha = 0.5F * factor
                else -> child.alpha = 0.2f
            }
        }
    }

    fun refreshSelection(parent: RecyclerView) {
        val scrollState = parent.scrollState

        // Só há posição central quando a lista está parada.
        val centerPos = if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            val snapView = parent.layoutManager?.let { snapHelper?.findSnapView(it) }
            if (snapView != null) parent.getChildAdapterPosition(snapView) else (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        } else {
            null
        }

        // A null center while scrolling leaves the previous selection untouched.
        if (centerPos != null) this.selectedPosition = centerPos

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            // Every child must be a VehicleViewHolder whose binding is ItemVehicleSelectBinding,
            // or these casts throw. onDraw then swallows the exception.
            val holder = parent.getChildViewHolder(child) as VehicleViewHolder

            val binding = holder.binding as ItemVehicleSelectBinding
            // Ícone visível só no item central e com destaque ativo
            binding.ivSelect.visibility = if (centerPos != null && centerPos == pos && highlightEnabled) View.VISIBLE else View.GONE
        }
    }
}
