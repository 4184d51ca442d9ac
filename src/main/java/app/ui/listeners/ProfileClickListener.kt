/*
 * One listener class serves several views of the edit profile screen. The kind, fixed at
 * construction, picks the branch on each click, and repository work runs in the presenter's scope.
 */
package app.ui.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import app.profile.edit.dropChipDataCoroutine
import com.braleno.monte.R
import com.braleno.monte.ui.fragment.home.settings.edit.EditProfileFragment
import kotlinx.coroutines.launch

/**
 * Clicks of the edit profile screen, chosen by [kind]: 0 change and 3 the avatar pick a new
 * avatar, 1 deletes it (avatar 0), 2 is the toolbar's back arrow, 4 signs out.
 */
class ProfileClickListener(val fragment: EditProfileFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val presenter = fragment.presenter
        // Any kind other than 0 to 3 falls to the last branch, dropChipDataCoroutine.
        when (kind) {
            0, 3 -> fragment.showPickImageDialog()
            1 -> {
                // Without a binding the views stay as they are, but the chip id is still set to 0
                // below.
                fragment.binding?.let {
                    it.tvChange.visibility = View.GONE
                    it.tvDelete.visibility = View.GONE
                    it.avatar.setImageResource(R.drawable.ic_edit_avatar)
                }
                presenter.scope.launch { presenter.profileRepository.setChipId(0) }
            }
            2 -> fragment.findNavController().navigateUp()
            else -> presenter.scope.launch { presenter.dropChipDataCoroutine() }
        }
    }
}
