/*
 * View contract for showing or hiding the empty state and scrolling the vehicle list back to its
 * top.
 */
package app.selection.view

import base.BaseView

/**
 * View of a vehicle list that can be empty and scrolled back to its top; DispatchViewCommand
 * kinds 9 to 13 are its calls.
 */
interface SelectVehicleView : BaseView {
    fun showEmptyList()

    fun hideEmptyList()

    fun scrollToTop()
}
