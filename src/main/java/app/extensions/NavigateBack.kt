package app.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Leaves [this] screen by going back up the navigation graph that hosts it.
 */
fun Fragment.navigateBack() {
    NavHostFragment.findNavController(this).navigateUp()
}
