/*
 * A function object run on back press: it leaves the callback it is given untouched and calls
 * navigateBack on the fragment it holds.
 */
package actions

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.extensions.navigateBack

/**
 * Back press of a screen that leaves by going back up the graph. kind names the screen (9: the
 * installation guide).
 */
class OnBackPressedAction(val kind: Int, val fragment: Fragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.navigateBack()
    }
}
