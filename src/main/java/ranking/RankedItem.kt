/*
 * compare subtracts the ranks: a rank of 5 against 3 gives 2, and 3 against 5 gives -2.
 */
package ranking

/** An item with a rank; items without one can't be ordered against each other. */
interface RankedItem {
    val rank: Long?
}

object RankedItems {
    /** The difference of the two ranks, or null where either has none. */
    fun compare(a: RankedItem, b: RankedItem): Long? {
        val first = a.rank ?: return null
        val second = b.rank ?: return null
        return first - second
    }
}
