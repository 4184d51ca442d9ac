/*
 * Builds the navigation action that reopens vehicle selection in pair-chip mode.
 */
package com.braleno.monte.ui.fragment.main.select_car

import alreadyadded.SelectModeDirections
import androidx.navigation.NavDirections
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode

/**
 * Directions back to the vehicle selection, once the vehicle is deleted or left: a vehicle for a
 * chip to pair is chosen again.
 */
object SelectionCarFragmentDirections {
    /**
     * Every call returns a new SelectModeDirections with the mode fixed to
     * SelectionMode.PAIR_CHIP.
     */
    fun actionSelectionCarFragmentSelf2(): NavDirections = SelectModeDirections(SelectionMode.PAIR_CHIP)
}
