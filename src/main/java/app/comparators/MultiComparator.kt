/*
 * Orders arbitrary values by one of several rules, chosen once at construction by the integer
 * mode. Each compare call casts both arguments to the type that mode expects and compares a single
 * key, so mixing types within one sort fails with a cast error. Any mode above 8 falls through to
 * the ranked comparison.
 */
package app.comparators

import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.lang.reflect.Method
import members.MemberImpl
import ordered.OrderedItem
import prefetch.PrefetchTask
import ranking.RankedItem
import ranking.RankedItems
import androidx.core.view.ViewCompat as ViewCompatImpl

/** Comparator whose ordering rule is selected by [richiesta]. */
class MultiComparator(@JvmField val richiesta: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (richiesta) {
            /* 0 */ 0 -> {
                // Views with the higher Z come first
                val z1 = ViewCompatImpl.getZ(a as View)
                val z2 = ViewCompatImpl.getZ(b as View)
                // Float comparison is done by hand rather than by subtraction, so fractional Z
                // differences such as 0.3 still give a nonzero result.
                if (z1 > z2) -1 else if (z1 < z2) 1 else 0
            }
            /* 1 */ 1 -> (a as Comparable<Any?>).compareTo(b as Comparable<Any?>)
            /* 2 */ 2 -> (a as IntArray)[0] - (b as IntArray)[0]
            /* 3 */ 3 -> compareValues((a as TextView).tag as Int, (b as TextView).tag as Int)
            /* 4 */ 4 -> compareValues((a as EditText).tag as Int, (b as EditText).tag as Int)
            /* 5 */ 5 -> {
                val first = a as PrefetchTask
                val second = b as PrefetchTask
                // Tasks lacking a recyclerView always sort after those that have one, whatever
                // their other fields. When both have one or both lack one, immediate tasks come
                // first.
                if ((first.recyclerView == null) != (second.recyclerView == null)) {
                    if (first.recyclerView == null) 1 else -1
                } else if (first.immediate == second.immediate) {
                    // Among tasks with the same immediate flag, higher priority comes first: with
                    // first at 5 and second at 3 this yields -2, so first sorts ahead.
                    val priorityDiff = second.priority - first.priority
                    if (priorityDiff != 0) {
                        priorityDiff
                    } else {
                        // Equal priorities fall back to nearer first: distances 2 and 7 yield -5.
                        val distanceDiff = first.distance - second.distance
                        if (distanceDiff != 0) distanceDiff else 0
                    }
                } else if (first.immediate) -1 else 1
            }

            /* 6 */ 6 -> (a as OrderedItem).order - (b as OrderedItem).order
            /* 7 */ 7 -> compareValues((a as Method).name, (b as Method).name)
            /* 8 */ 8 -> compareValues((a as MemberImpl).name(), (b as MemberImpl).name())
            else -> RankedItems.compare(a as RankedItem, b as RankedItem)?.toInt() ?: 0
        }
    }
}
