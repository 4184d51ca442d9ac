/*
 * Plugs into TabLayoutMediator, which calls onConfigureTab for each page; leaving the tab
 * untouched keeps it without text or icon.
 */
package tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The tabs of the speed pager are page dots: they get no text. */
class TabTitles(val index: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}
}
