/*
 * Looks up the NavController of the nearest navigation host above the fragment and navigates with
 * it; the lookup throws IllegalStateException when the fragment is not inside a host.
 */
package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/**
 * Follows [directions] from the navigation graph that hosts [fragment].
 */
fun navigate(fragment: Fragment, directions: NavDirections) {
    NavHostFragment.findNavController(fragment).navigate(directions)
}
