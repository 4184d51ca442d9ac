/*
 * Builds a ConstraintSet that centres one view in its ConstraintLayout at wrap-content size,
 * leaving the other views' constraints as copied.
 */
package com.braleno.monte.ui.common.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The layout's constraints with [view] added, wrapping its content and centred in the layout:
 * taken before the view is added, applied after.
 */
fun centeredIn(view: View, layout: ConstraintLayout): ConstraintSet = ConstraintSet().apply {
    // Copying the current constraints first keeps every other child in place when the set is
    // applied.
    clone(layout)
    // view.id must be the id the view carries in the layout, because the set stores constraints by
    // id.
    constrainWidth(view.id, ConstraintSet.WRAP_CONTENT)
    constrainHeight(view.id, ConstraintSet.WRAP_CONTENT)
    centerHorizontally(view.id, ConstraintSet.PARENT_ID)
    centerVertically(view.id, ConstraintSet.PARENT_ID)
}
