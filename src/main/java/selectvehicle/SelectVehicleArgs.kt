/*
 * Stores the selection mode in a bundle as a Serializable under "mode"; toBundle and fromBundle
 * use the same key.
 */
package selectvehicle

import android.os.Bundle
import androidx.navigation.NavArgs
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode

/**
 * Arguments of SelectVehicleFragment: the selection mode, which picks the catalogue and the steps.
 */
data class SelectVehicleArgs(val mode: SelectionMode) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putSerializable("mode", mode) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectVehicleArgs {
            bundle.classLoader = SelectVehicleArgs::class.java.classLoader
            // A missing key and a stored null both end here as IllegalArgumentException; a value
            // of another type throws ClassCastException.
            val mode = bundle.getSerializable("mode") as SelectionMode?
                ?: throw IllegalArgumentException("Argument \"mode\" is missing and does not have an android:defaultValue")
            return SelectVehicleArgs(mode)
        }
    }
}
