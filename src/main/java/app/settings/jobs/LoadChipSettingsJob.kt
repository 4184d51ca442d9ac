/*
 * Loads the stored profile settings, or creates and saves defaults on first use. It shows them
 * through showConnection on the main thread, then passes them to processData.
 */
package app.settings.jobs

import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.settings.SettingsPresenter
import profile.ProfileSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadChipSettingsJob(presenter: SettingsPresenter) {
    // Fall back to saved defaults when nothing is stored yet
    val profileSetting = if (presenter.settingsInteractor.loadSettings() != null) {
        presenter.settingsInteractor.loadSettings()!!
    } else {
        val def = ProfileSettings(SettingsPresenter.defaultLanguage, presenter.resources.getString(R.string.mi_h_miles), "160")
        presenter.settingsInteractor.saveSettings(def)
        def
    }

    withContext(Dispatchers.Main) { presenter.viewState.showConnection(profileSetting) }

    // Runs back on the caller's context after showConnection completes, with the SettingsPresenter
    // companion as the receiver in scope.
    with(SettingsPresenter) { presenter.processData(profileSetting) }
}
