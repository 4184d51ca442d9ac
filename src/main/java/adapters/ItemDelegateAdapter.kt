/*
 * Maps typed list items to RecyclerView holders through four supplied functions. typeMatcher
 * decides whether this delegate handles a position. typeResolver and holderFactory build the
 * binding for each new ItemHolder, which holderInitializer then sets up. Each bind stores the item
 * and passes the payloads on.
 */
package adapters

import adapterdelegates.AdapterDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ItemDelegateAdapter<T, U : ViewBinding>(
    private val holderFactory: (Any, RecyclerView) -> U,
    private val typeMatcher: (T, List<T>, Int) -> Boolean,
    private val holderInitializer: (ItemHolder<T, U>) -> Unit,
    private val typeResolver: (RecyclerView) -> Any
) : AdapterDelegate() {

    @Suppress("UNCHECKED_CAST")
    override fun isForViewType(position: Int, items: Any): Boolean {
        // The cast is unchecked because of erasure, so an element of the wrong type fails only
        // when typeMatcher uses it.
        val list = items as List<T>
        return typeMatcher(list[position], list, position)
    }

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val type = typeResolver(parent)
        val holder = ItemHolder<T, U>(holderFactory(type, parent))
        // Runs once per created holder, before its first bind.
        holderInitializer(holder)
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        val item = (items as List<T>)[position]
        val itemHolder = holder as ItemHolder<T, U>
        // The item is assigned before payloadBinder runs, so the binder sees the current item;
        // with no binder the payloads are dropped.
        itemHolder.item = item as Any
        itemHolder.payloadBinder?.invoke(payloads)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) {
        holder as ItemHolder<*, *>
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as ItemHolder<*, *>
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder as ItemHolder<*, *>
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as ItemHolder<*, *>
    }

}
