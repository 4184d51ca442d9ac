/*
 * Fragment helpers that follow a direction or pop the current destination.
 */
package app.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import extensions.navigate

/** Follows [directions] from the navigation graph that hosts this fragment. */
fun Fragment.navigateTo(directions: NavDirections) = navigate(this, directions)

/** Leaves this fragment's destination for the one below it on the back stack. */
fun Fragment.navigateBack() {
    // findNavController walks up to the hosting NavHostFragment and throws IllegalStateException
    // when there is none.
    NavHostFragment.findNavController(this).popBackStack()
}
