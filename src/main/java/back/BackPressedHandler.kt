/*
 * Registered as a back press callback on a sign-in screen, with the fragment used to find its
 * controller.
 */
package back

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Back press of the screens the sign-in starts from (kind 13: the start screen and the e-mail
 * step): back to the screen below, or out of the app when there is none.
 */
class BackPressedHandler(val kind: Int, val fragment: Fragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        // popBackStack returns false when there is no entry to pop, and only then does the
        // activity finish.
        if (!NavHostFragment.findNavController(fragment).popBackStack()) fragment.requireActivity().finish()
    }
}
