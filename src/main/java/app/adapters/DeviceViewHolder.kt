/*
 * Inflates its own row from the parent's context without attaching it to the parent, and finds the
 * title view once into a small Binding holder; the adapter is only kept as a field.
 */
package app.adapters

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.braleno.monte.R
import com.google.android.material.textview.MaterialTextView

/**
 * A row of the pairing lists (a found device or a stored chip), inflated from item_device.
 */
class DeviceViewHolder(val adapter: ItemAdapterDelegate, parent: RecyclerView) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_device, parent, false)
) {
    val binding = Binding(itemView.findViewById(R.id.title))

    /** The row's views: its title. */
    class Binding(val title: MaterialTextView)
}
