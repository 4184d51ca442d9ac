package app.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Leaves this screen for the one below it in its host's back stack.
 */
fun Fragment.navigateBack() {
    NavHostFragment.findNavController(this).popBackStack()
}
