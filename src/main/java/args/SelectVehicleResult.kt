/*
 * Handed to a NavController's navigate to go from the selection to the engine-not-found screen,
 * carrying mode and message.
 */
package args

import androidx.navigation.NavDirections
import com.braleno.monte.R
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode
import enginenotfound.EngineNotFindArgs

/**
 * From the vehicle selection to the "engine not found" screen: a step of the selection came back
 * empty for the vehicle named in [message].
 */
data class SelectVehicleResult(val mode: SelectionMode, val message: String) : NavDirections {
    override val actionId: Int get() = R.id.action_selectVehicle_to_engineNotFound

    /**
     * A new bundle is built from EngineNotFindArgs on every read.
     */
    override val arguments get() = EngineNotFindArgs(mode, message).toBundle()
}
