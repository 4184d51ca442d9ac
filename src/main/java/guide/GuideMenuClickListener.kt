/*
 * Reads the pager's state at each tap.
 */
package guide

import android.view.MenuItem
import app.extensions.navigateBack
import androidx.fragment.app.Fragment
import databinding.InstallationGuideBinding

/**
 * The guide's toolbar action: turns to the next page, and leaves the guide from the last one.
 */
class GuideMenuClickListener(
    private val binding: InstallationGuideBinding,
    private val fragment: Fragment,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val pager = binding.pager
        // With no adapter, last is -1 and the tap leaves the guide. With 4 pages, taps on pages 0
        // to 2 advance and a tap on page 3 leaves.
        val last = (pager.adapter?.itemCount ?: 0) - 1
        if (pager.currentItem < last) pager.currentItem = pager.currentItem + 1 else fragment.navigateBack()
        return true
    }
}
