/*
 * Creates a row view or binding from any inflate-style function, using the inflater of the
 * parent's context.
 */
package ui

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Inflates a list row for [parent]: the binding's inflate function reference gets the parent's
 * inflater, the parent and false (the RecyclerView attaches the row itself).
 */
object ViewGroupChildren {
    /**
     * Each call inflates anew and returns the result untyped, so the caller casts it to its
     * binding type.
     */
    @JvmStatic
    fun findOrInflate(parent: ViewGroup, inflater: (LayoutInflater, ViewGroup, Boolean) -> Any): Any =
        inflater(LayoutInflater.from(parent.context), parent, false)
}
