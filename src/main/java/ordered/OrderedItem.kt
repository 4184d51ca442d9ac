/*
 * Requires every implementer to expose a whole-number order.
 */
package ordered

/** An item that sorts by its [order]. */
interface OrderedItem {
    val order: Int
}
