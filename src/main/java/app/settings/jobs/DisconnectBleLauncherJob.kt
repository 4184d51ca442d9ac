/*
 * On the main thread, this disconnects and closes BLE, drops the chip data and clears the session,
 * then sends the view to the main fragment.
 */
package app.settings.jobs

import com.braleno.monte.presentation.presenter.settings.SettingsPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun disconnectBleLauncherJob(presenter: SettingsPresenter) {
    withContext(Dispatchers.Main) {
        presenter.bleInteractor.disconnectBle()
        presenter.bleInteractor.bleClose()
        presenter.bleInteractor.dropChipData()
        presenter.userSessionRepository.clearSession()
        presenter.viewState.goToMainFragment()
    }
}
