/*
 * Inflates one guide page per holder and looks up its two images once, so rebinding a recycled
 * holder reuses them.
 */
package guide

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.braleno.monte.R

/**
 * A page of the installation guide's pager, inflated from item_guide_page.
 */
class GuidePagerViewHolder(parent: RecyclerView) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_guide_page, parent, false)
) {
    /**
     * Both ids must exist in item_guide_page; a missing one passes null to a non-null parameter
     * and throws at construction.
     */
    val binding = Binding(itemView.findViewById(R.id.image), itemView.findViewById(R.id.icon))

    /** The page's views: its picture and the Bluetooth icon over it. */
    class Binding(val ivImage: AppCompatImageView, val ivIconBle: AppCompatImageView)
}
