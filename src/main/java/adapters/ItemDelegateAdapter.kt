package adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * Delegate built from four lambdas. Each holder it creates wraps the holderFactory result in an
 * ItemHolder.
 */
class ItemDelegateAdapter<T, U : C0.a_2>(
    private val holderFactory: (Any, RecyclerView) -> U,
    private val typeMatcher: (T, List<T>, Int) -> Boolean,
    private val holderInitializer: (ItemHolder<T, U>) -> Unit,
    private val typeResolver: (RecyclerView) -> Any
) : f3.a_2() {

    @Suppress("UNCHECKED_CAST")
    override fun a(position: Int, items: Any): Boolean {
        // Assumes items is a List<T>; any other type throws ClassCastException.
        val list = items as List<T>
        return typeMatcher(list[position], list, position)
    }

    override fun c(parent: RecyclerView): RecyclerView.ViewHolder {
        val type = typeResolver(parent)
        // typeResolver's result becomes holderFactory's first argument.
        val holder = ItemHolder<T, U>(holderFactory(type, parent))
        // Runs once per created holder, before any bind.
        holderInitializer(holder)
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun b(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        val item = (items as List<T>)[position]
        val itemHolder = holder as ItemHolder<T, U>
        // The item is set before payloadBinder runs, so the binder sees the current item.
        itemHolder.item = item as Any
        itemHolder.payloadBinder?.invoke(payloads)
    }

    /**
     * Throws ClassCastException for holders this delegate did not create.
     */
    override fun d(holder: RecyclerView.ViewHolder) {
        holder as ItemHolder<*, *>
    }

    override fun e(holder: RecyclerView.ViewHolder) {
        holder as ItemHolder<*, *>
    }

    override fun f(holder: RecyclerView.ViewHolder) {
        holder as ItemHolder<*, *>
    }

    override fun g(holder: RecyclerView.ViewHolder) {
        holder as ItemHolder<*, *>
    }

}
