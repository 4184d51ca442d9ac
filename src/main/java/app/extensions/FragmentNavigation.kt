package app.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/** Follows [directions] from the navigation graph that hosts this fragment. */
fun Fragment.navigateTo(directions: NavDirections) {
    NavHostFragment.findNavController(this).navigate(directions)
}

/** Leaves this fragment's destination for the one below it on the back stack. */
fun Fragment.navigateBack() {
    NavHostFragment.findNavController(this).popBackStack()
}
