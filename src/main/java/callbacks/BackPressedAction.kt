/*
 * Registered as a back press callback. Each instance navigates up from whatever screen its
 * fragment belongs to.
 */
package callbacks

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Back press of a screen that simply goes back up the graph. kind names the screen (21: turn on
 * Bluetooth).
 */
class BackPressedAction(val kind: Int, val fragment: Fragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.findNavController().navigateUp()
    }
}
