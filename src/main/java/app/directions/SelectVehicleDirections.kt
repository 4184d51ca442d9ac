/*
 * Navigation directions that carry the selection mode; two instances with the same mode are equal.
 */
package app.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braleno.monte.R
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode

/**
 * From the power calculator preview to the vehicle selection in [selectionMode].
 */
data class SelectVehicleDirections(val selectionMode: SelectionMode) : NavDirections {
    override val actionId: Int get() = R.id.action_selectVehiclePreview_to_selectVehicle

    /**
     * A new Bundle is built on each read, and the destination must read the mode under "mode".
     */
    override val arguments: Bundle get() = Bundle().apply { putSerializable("mode", selectionMode) }
}
