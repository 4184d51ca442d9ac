/*
 * Each read of arguments packs the modification as a Parcelable and the brand as a string into a
 * fresh bundle; the pair goes with the action from the selection to the calculator.
 */
package selectui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braleno.monte.R
import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.ModificationDeprecated

/**
 * From the vehicle selection to the power calculator's result for [modification] of [brand].
 */
data class OpenModificationAction(val modification: ModificationDeprecated, val brand: String) : NavDirections {
    override val actionId: Int get() = R.id.action_selectVehicle_to_powerCalculator

    override val arguments: Bundle get() = Bundle().apply {
        putParcelable("modification", modification)
        putString("brand", brand)
    }
}
