/*
 * Stores the given position as the current index through the settings interactor.
 */
package app.settings.jobs

import com.braleno.monte.presentation.presenter.settings.SettingsPresenter

suspend fun setCurrentIndexJob(presenter: SettingsPresenter, position: Int) {
    presenter.settingsInteractor.setCurrentIndex(position)
}
