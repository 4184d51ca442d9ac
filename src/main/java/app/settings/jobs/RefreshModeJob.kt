/*
 * On the main thread, this puts the active profile in the first settings slot when one exists. It
 * then sends the items to the view with a flag derived from the chip's mode.
 */
package app.settings.jobs

import com.braleno.monte.presentation.presenter.settings.SettingsPresenter
import com.peldenia.rschip_ble.entity.ModeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshModeJob(presenter: SettingsPresenter) {
    withContext(Dispatchers.Main) {
        val activeProfile = presenter.profileRepository.getActiveProfile()
        if (activeProfile != null) {
            // removeAt(0) needs a non-empty list; the profile replaces whatever held slot 0.
            presenter.items.removeAt(0)
            presenter.items.add(0, activeProfile)
        }

        val chip = presenter.userSessionRepository.getChip()
        // A null chip, a null mode or an unmatched ModeType gives -1, so only ordinals 1 and 2 set
        // isMode.
        val modeIndex = ModeType.from(chip?.mode)?.ordinal ?: -1
        val isMode = (modeIndex == 1 || modeIndex == 2)
        presenter.viewState.setSettingsItems(presenter.items, isMode)
    }
}
