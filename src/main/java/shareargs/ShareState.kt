/*
 * Rebuilds the share arguments from a bundle by turning the stored Parcelable array into a typed
 * SpeedBound array.
 */
package shareargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.braleno.monte.entity.ui.home.timing.SpeedBound

/**
 * The share screen's arguments: the measured bounds that the timing screen puts under
 * "boundsSpeed".
 */
class ShareState(@JvmField val speedBounds: Array<SpeedBound>) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareState {
            bundle.classLoader = ShareState::class.java.classLoader
            val bounds = bundle.getParcelableArray("boundsSpeed") ?: throw IllegalArgumentException("Required argument \"boundsSpeed\" is missing")
            // The elements are cast one at a time because getParcelableArray returns Parcelable[];
            // an element of another type throws ClassCastException.
            return ShareState(bounds.map { it as SpeedBound }.toTypedArray())
        }
    }
}
