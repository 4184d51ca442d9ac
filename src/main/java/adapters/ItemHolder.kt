/*
 * A RecyclerView holder built on a view binding's root view, where item and payloadBinder start
 * null and are set from outside.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Holder made by ItemDelegateAdapter: keeps the page's binding, the item last bound to it and the
 * block that binds it (given the payloads of the change).
 */
class ItemHolder<T, U : ViewBinding>(val binding: U) : RecyclerView.ViewHolder(binding.root) {
    var item: Any? = null
    var payloadBinder: ((List<Any?>) -> Unit)? = null
}
