/*
 * Applies a tapped item in the active settings section by passing its value to the settings
 * interactor and marking only that item as selected. It then loads the stored profile settings, or
 * builds them from the selected item of each list when none are stored. Either way it saves them
 * and shows them through showConnection on the main thread. Interactor calls run on the caller's
 * context, and only view calls switch to Main. The position must be a valid index into the active
 * section's list.
 */
package app.settings.jobs

import app.utils.ArrayUtils
import app.language.ItemLanguageSub
import app.language.SettingsSection
import com.braleno.monte.presentation.presenter.settings.SettingsPresenter
import profile.ProfileSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applySelectionJob(
    activeList: SettingsSection,
    presenter: SettingsPresenter,
    position: Int
) {
    when (activeList) {
        SettingsSection.LANGUAGE -> {
            val selected = presenter.languages[position] as ItemLanguageSub
            // Only a change of language calls setLanguage and showDeviceInfo, so tapping the
            // already selected language skips both; a null flag counts as unselected.
            if (selected.selected != true) {
                val lang = ArrayUtils.languageFromName(selected.englishTitle ?: "English")
                presenter.settingsInteractor.setLanguage(lang)
                withContext(Dispatchers.Main) { presenter.viewState.showDeviceInfo(lang) }
            }
            // Every item gets its flag rewritten, so afterwards only the tapped index is true.
            presenter.languages.forEachIndexed { index, any -> (any as ItemLanguageSub).selected = index == position }
        }
        SettingsSection.SPEED_AND_DISTANCE -> {
            val selected = presenter.units[position] as ItemLanguageSub
            presenter.settingsInteractor.setSpeedUnit(selected.title)
            presenter.units.forEachIndexed { index, any -> (any as ItemLanguageSub).selected = index == position }
        }
        SettingsSection.SPEED_LIMITATION -> {
            val selected = presenter.brightnessLevels[position] as ItemLanguageSub
            presenter.settingsInteractor.setDpi(selected.title)
            presenter.brightnessLevels.forEachIndexed { index, any -> (any as ItemLanguageSub).selected = index == position }
        }
    }

    // No stored settings yet: build them from the currently selected items
    val profileSettings = if (presenter.settingsInteractor.loadSettings() == null) {
        // Each value comes from the first item flagged true in its list, which the re-marking
        // above has just set for the active section.
        val lang = ArrayUtils.languageFromName((
            presenter.languages.firstOrNull { it is ItemLanguageSub && it.selected == true } as ItemLanguageSub
        ).englishTitle ?: "")
        val speed = (
            presenter.units.firstOrNull { it is ItemLanguageSub && it.selected == true } as ItemLanguageSub
        ).title ?: "mi/h, miles"
        val dpi = (
            presenter.brightnessLevels.firstOrNull { it is ItemLanguageSub && it.selected == true } as ItemLanguageSub
        ).title ?: "160"
        ProfileSettings(lang, speed, dpi)
    } else {
        presenter.settingsInteractor.loadSettings()!!
    }
    // Settings are saved even when they were loaded unchanged.
    presenter.settingsInteractor.saveSettings(profileSettings)
    withContext(Dispatchers.Main) { presenter.viewState.showConnection(profileSettings) }
}
