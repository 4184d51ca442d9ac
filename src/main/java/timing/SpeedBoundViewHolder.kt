/*
 * A row holder that inflates item_speed_bound, unattached, under the RecyclerView and looks up its
 * three views once, in the constructor.
 */
package timing

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.braleno.monte.R
import com.google.android.material.textview.MaterialTextView

/**
 * A row of the measured speed bounds (timing and share screens), inflated from item_speed_bound.
 */
class SpeedBoundViewHolder(parent: RecyclerView) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_speed_bound, parent, false)
) {
    /**
     * Built once per holder, so later binds reuse the found views. The layout must contain all
     * three ids, because a missing one reaches a non-null parameter and throws.
     */
    val binding = Binding(
        itemView.findViewById(R.id.tvName), itemView.findViewById(R.id.tvTime), itemView.findViewById(R.id.divider)
    )

    /** The row's views: the bound's name, its time and the divider below it. */
    class Binding(val tvName: MaterialTextView, val tvTime: MaterialTextView, val vDivider: View)
}
