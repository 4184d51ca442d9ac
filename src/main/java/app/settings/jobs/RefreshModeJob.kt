package app.settings.jobs

import com.braleno.monte.presentation.presenter.settings.SettingsPresenter
import com.peldenia.rschip_ble.entity.ModeType

suspend fun refreshModeJob(presenter: SettingsPresenter) {
    runInBackground {
        val activeProfile = presenter.profileRepository.getActiveProfile()
        if (activeProfile != null) {
            // Slot 0 holds the active profile; the list must be non-empty or removeAt throws.
            presenter.profiles.removeAt(0)
            presenter.profiles.add(0, activeProfile)
        }

        val chip = presenter.userSessionRepository.getChip()
        // No chip or an unknown mode gives -1, so isMode is false.
        val modeIndex = ModeType.from(chip?.mode)?.ordinal ?: -1
        val isMode = (modeIndex == 1 || modeIndex == 2)
        presenter.viewState.updateProfiles(presenter.profiles, isMode)
    }
}
