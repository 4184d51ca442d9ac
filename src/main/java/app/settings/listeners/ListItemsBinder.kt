/*
 * Row-click callback for the settings list that dispatches on the row's title string resource and
 * either swaps between the two bottom sheets or navigates.
 */
package app.settings.listeners

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.ui.binding.SettingsBinding
import com.braleno.monte.R
import com.braleno.monte.entity.ui.settings.ItemSettings
import com.braleno.monte.ui.fragment.home.settings.SettingsFragment

/**
 * Clicks on the plain settings rows, told apart by their title: language and units and Monte GT
 * open their sheets, contact us and about open their screens. [isSandbox] is true when the chip
 * is in a mode that fine tuning applies to; only then does the Monte GT sheet offer it.
 */
class ListItemsBinder(
    val fragment: SettingsFragment,
    val binding: SettingsBinding,
    val isSandbox: Boolean
) : (Any, Int) -> Unit {
    override fun invoke(item: Any, position: Int) {
        when ((item as ItemSettings).title) {
            // Each sheet hides the other before expanding, so at most one of them is open.
            R.string.settings_presenter_6 -> {
                binding.settings.hide()
                binding.language.expand()
            }
            R.string.settings_presenter_7 -> {
                binding.language.hide()
                // Set before every expand, so the first option follows the isSandbox this binder
                // was built with.
                binding.settings.binding.firstText.isVisible = isSandbox
                binding.settings.expand()
            }
            // Titles not matched here are ignored.
            R.string.settings_presenter_4 -> fragment.findNavController().navigate(R.id.action_settings_to_contact_us)
            R.string.settings_presenter_3 -> fragment.findNavController().navigate(R.id.action_settings_to_about)
        }
    }
}
