/*
 * Reads the calibration screen's arguments out of a Bundle into a data class with public fields.
 */
package calibration

import android.os.Bundle
import androidx.navigation.NavArgs
import com.braleno.monte.entity.ui.pairing.mode.SelectModeType

/**
 * Arguments of the calibration screen, as ToCalibrationAction writes them: the chosen mode and
 * whether the chip is the demo one (which has nothing to calibrate over Bluetooth).
 */
data class CalibrationFragmentArgs(
    @JvmField val selectModeType: SelectModeType?,
    @JvmField val isDemoChip: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalibrationFragmentArgs {
            // Setting the class loader lets the bundle unpack the stored SelectModeType with the
            // app's classes.
            bundle.classLoader = CalibrationFragmentArgs::class.java.classLoader
            // A missing selectModeType gives null, and a missing isDemoChip gives false.
            @Suppress("DEPRECATION")
            return CalibrationFragmentArgs(bundle.get("selectModeType") as SelectModeType?, bundle.getBoolean("isDemoChip"))
        }
    }
}
