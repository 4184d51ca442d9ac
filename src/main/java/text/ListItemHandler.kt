/*
 * One function object serves two settings callbacks: invoke navigates from the settings screen to
 * edit profile, and progressView creates the progress bar of the edit profile screen. Each casts
 * target to its own fragment class.
 */
package text

import android.view.View
import android.widget.ProgressBar
import androidx.navigation.fragment.findNavController
import com.braleno.monte.R
import com.braleno.monte.ui.fragment.home.settings.SettingsFragment
import com.braleno.monte.ui.fragment.home.settings.edit.EditProfileFragment

/**
 * Callbacks of the settings screens, chosen by [kind]: 20 is the settings list's profile row
 * (opens edit profile), 23 builds the edit profile screen's progress view.
 */
class ListItemHandler(val kind: Int, val target: Any) : (Any, Int) -> Unit {

    /**
     * The clicked item and its position are ignored; target must be a SettingsFragment or the cast
     * throws.
     */
    override fun invoke(item: Any, position: Int) {
        (target as SettingsFragment).findNavController().navigate(R.id.action_settings_to_edit_profile)
    }

    /**
     * target must be an attached EditProfileFragment, since requireContext throws otherwise; each
     * call makes a new bar carrying the pbDelete id.
     */
    fun progressView(): View =
        ProgressBar((target as EditProfileFragment).requireContext()).apply { id = R.id.pbDelete }
}
