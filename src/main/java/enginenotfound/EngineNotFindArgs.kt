/*
 * Carries the screen's two arguments through a Bundle: toBundle writes them under fixed keys and
 * fromBundle reads them back, so the keys must match on both sides.
 */
package enginenotfound

import android.os.Bundle
import androidx.navigation.NavArgs
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode

/**
 * Arguments of EngineNotFoundFragment: the selection mode it was reached from and the message
 * (the brand and model that have no entries).
 */
data class EngineNotFindArgs(val mode: SelectionMode, val message: String?) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("mode", mode)
        putString("message", message)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EngineNotFindArgs {
            // Set so that the class of the serialised mode can be found when the bundle is
            // unparcelled.
            bundle.classLoader = EngineNotFindArgs::class.java.classLoader
            // mode is required: when it is absent, fromBundle throws IllegalArgumentException. A
            // missing message simply comes back as null.
            val mode = bundle.getSerializable("mode") as SelectionMode?
                ?: throw IllegalArgumentException("Argument \"mode\" is missing and does not have an android:defaultValue")
            return EngineNotFindArgs(mode, bundle.getString("message"))
        }
    }
}
