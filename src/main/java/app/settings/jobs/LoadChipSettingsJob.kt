package app.settings.jobs

import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.settings.SettingsPresenter
import profile.ProfileSettings

/**
 * On first run the defaults are saved, so later loads find stored settings.
 */
suspend fun loadChipSettingsJob(presenter: SettingsPresenter) {
    // Fall back to saved defaults when nothing is stored yet
    val profileSetting = if (presenter.settingsInteractor.loadSettings() != null) {
        presenter.settingsInteractor.loadSettings()!!
    } else {
        val def = ProfileSettings(SettingsPresenter.defaultLanguage, presenter.context.getString(R.string.mi_h_miles), "160")
        presenter.settingsInteractor.saveSettings(def)
        def
    }

    // Both calls get the same settings, loaded or default.
    runInBackground { presenter.loadChipSettings(profileSetting) }

    presenter.applyProfile(profileSetting)
}
