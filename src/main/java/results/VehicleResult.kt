/*
 * Serves as navigation directions carrying the vehicle. Each read of arguments builds a new
 * bundle, and a null vehicle is still put under its key.
 */
package results

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.braleno.monte.R
import com.braleno.monte.entity.db.profile.Vehicle

/**
 * What the auth placeholder hands on once the user's vehicle is read: the vehicle (null when the
 * user has none yet), as the "vehicle" argument of the pairing flow's first screen.
 */
data class VehicleResult(val vehicle: Vehicle?) : NavDirections {
    override val actionId: Int
        get() = R.id.action_otpSuccessFragment_to_alreadyAddedFragment

    override val arguments: Bundle
        get() = bundleOf("vehicle" to vehicle)
}
