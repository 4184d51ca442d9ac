package prefetch

import androidx.recyclerview.widget.RecyclerView

/** A prefetch request of a list: its list, whether it is due now, its priority and its distance. */
class PrefetchTask(
    @JvmField var recyclerView: RecyclerView?,
    @JvmField var immediate: Boolean,
    @JvmField var priority: Int,
    @JvmField var distance: Int
)
