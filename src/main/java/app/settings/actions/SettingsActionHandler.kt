/*
 * One class serves two callback shapes: a list-item click that reads the row's socialTitle, and a
 * back-press callback. target is cast to the fragment each shape needs, so it must match the
 * callback the handler is used as.
 */
package app.settings.actions

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.braleno.monte.R
import com.braleno.monte.entity.ui.settings.ItemSettingsSocial
import com.braleno.monte.ui.common.dialogs.BottomSheetChatWithUs
import com.braleno.monte.ui.fragment.home.settings.SettingsFragment
import com.braleno.monte.ui.fragment.home.settings.edit.EditProfileFragment

/**
 * Actions of the settings screens, chosen by [kind]: 26 handles a click on an icon row of the
 * settings list (FAQ, or the chat with us sheet), 29 is the edit profile screen's back press.
 */
class SettingsActionHandler(val kind: Int, val target: Any) :
    (Any, Int) -> Unit, (OnBackPressedCallback) -> Unit {

    override fun invoke(item: Any, position: Int) {
        val fragment = target as SettingsFragment
        // Rows with any other title do nothing.
        when ((item as ItemSettingsSocial).socialTitle) {
            R.string.settings_presenter_5 -> fragment.findNavController().navigate(R.id.action_settings_to_faq)
            // The sheet is shown through the fragment's child manager and tagged with its class's
            // simple name.
            R.string.settings_presenter_10 ->
                BottomSheetChatWithUs().show(fragment.childFragmentManager, BottomSheetChatWithUs::class.java.simpleName)
        }
    }

    override fun invoke(callback: OnBackPressedCallback) {
        (target as EditProfileFragment).findNavController().navigateUp()
    }
}
