package back

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Back press of a screen that the sign-in flow starts from (kind 13: the start screen and the
 * e-mail step): there is nothing to go back to, so the app is closed.
 */
class BackPressedHandler(val kind: Int, val fragment: Fragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.requireActivity().finish()
    }
}
