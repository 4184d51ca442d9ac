/*
 * Waits for the RecyclerView's first layout pass with a nonzero size, then unregisters itself and
 * runs one-time setup chosen by mode. Mode 0 treats owner as a SelectBinding: it attaches a
 * callback to each currently attached vehicle item's animator, cancels that animator and shifts
 * the item's content up. Any other mode treats owner as a SelectVehicleDetailFragment and enables
 * highlighting on its item decoration, if one is set.
 */
package app.selection

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import vehicle.VehicleViewHolder
import app.ui.binding.SelectBinding
import com.braleno.monte.ui.fragment.initall.power_calculator.select.details.SelectVehicleDetailFragment

internal class VehicleLayoutListener(
    private val view: RecyclerView,
    private val owner: Any,
    private val mode: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (mode) {
            0 -> {
                // A layout pass can occur before measurement; returning without removing the
                // listener keeps it registered for the next pass.
                if (view.measuredWidth <= 0 || view.measuredHeight <= 0) return
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val binding = owner as SelectBinding
                // Example: a width of 400 gives -1 × 400 × 1.5 × 0.2 = -120 px, moving content
                // upward.
                val offsetY = -1f * binding.rvSelect.width * 1.5f * 0.2f

                val recyclerView = binding.rvSelect
                val childCount = recyclerView.childCount
                // Each item gets its own update callback, its running animation is
                // stopped and it is shifted by the offset.
                for (i in 0 until childCount) {
                    val child = recyclerView.getChildAt(i)
                    val holder = recyclerView.getChildViewHolder(child) as VehicleViewHolder
                    val callback = PowerCalculatorCallback(binding)
                    val contentView = holder.contentView
                    holder.animator.addUpdateListener(callback)
                    holder.animator.cancel()
                    contentView.translationY = contentView.translationY + offsetY
                }
            }
            else -> {
                if (view.measuredWidth <= 0 || view.measuredHeight <= 0) return
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val fragment = owner as SelectVehicleDetailFragment
                val decoration = fragment.itemDecoration
                decoration?.highlightEnabled = true
            }
        }
    }
}
