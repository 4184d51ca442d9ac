/*
 * Navigates up with the controller found from the stored view rather than the clicked v, so which
 * view the listener is set on makes no difference.
 */
package app.ui.navigation

import android.view.View
import androidx.navigation.findNavController

/**
 * A toolbar's back arrow: goes up in the graph hosting [view]'s screen. kind only tells the
 * screens apart (0 about, 1 contact us, 2 fine tuning preview).
 */
class NavigationClickListener(val view: View, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.findNavController().navigateUp()
    }
}
