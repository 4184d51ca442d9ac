/*
 * Navigation directions that pair one fixed action id with the selection mode as their only
 * argument.
 */
package alreadyadded

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braleno.monte.R
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode

/**
 * From the vehicle already added to the vehicle selection, in the given mode.
 */
data class SelectModeDirections(val selectionMode: SelectionMode) : NavDirections {
    override val actionId: Int = R.id.action_alreadyAddedFragment_to_selectVehicleFragment

    /**
     * Built anew on every read, so callers never share one Bundle; the mode goes in as a
     * Serializable under the key "mode", which a reader must use.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("mode", selectionMode) }
}
