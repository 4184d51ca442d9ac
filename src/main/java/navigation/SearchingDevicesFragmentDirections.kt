/*
 * Builds the pairing navigation action. Both arguments default to null, so a caller passes
 * whichever of the device or the chip it has.
 */
package navigation

import android.bluetooth.BluetoothDevice
import androidx.navigation.NavDirections
import app.ui.pairing.SearchDevicesToPairingChipAction
import com.braleno.monte.entity.db.profile.Chip

/**
 * Directions from the chip search screen: a found device or the demo chip opens pairing.
 */
object SearchingDevicesFragmentDirections {
    fun navigateSearchingToProfile(device: BluetoothDevice? = null, chip: Chip? = null): NavDirections =
        SearchDevicesToPairingChipAction(device, chip)
}
