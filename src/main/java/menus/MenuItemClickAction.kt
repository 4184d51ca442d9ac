/*
 * Goes one step up the fragment's navigation graph on any menu item, whichever item was clicked;
 * kind isn't read by the listener itself.
 */
package menus

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Toolbar menu listener of a screen whose menu only closes it: a click goes back up the graph.
 * kind names the screen (13: turn on Bluetooth).
 */
class MenuItemClickAction(val kind: Int, val fragment: Fragment) : Toolbar.OnMenuItemClickListener {
    /**
     * Returns navigateUp's result, so the click counts as handled only when there was somewhere to
     * go up to.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean = fragment.findNavController().navigateUp()
}
