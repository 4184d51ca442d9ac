package app.presenter.pairing

import com.braleno.monte.presentation.presenter.pairing.search.SearchingDevicesPresenter
import kotlinx.coroutines.delay

suspend fun SearchingDevicesPresenter.searchTimeoutCheck() {

    // After 30 seconds, shows a state based on device count: none, one, or several.
    delay(30000L)
    when (devices.size) {
        0 -> showScanningState()
        1 -> showFirstDevice()
        else -> showDeviceList()
    }
}
