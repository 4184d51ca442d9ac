/*
 * Waits thirty seconds, then picks one of three screen updates by how many devices the presenter
 * holds: none, exactly one, or more. Each update is handed to the main dispatcher before it runs.
 */
package app.presenter.pairing

import com.braleno.monte.presentation.presenter.pairing.search.SearchingDevicesPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun SearchingDevicesPresenter.searchTimeoutCheck() {

    delay(30000L)
    // The count is read after the delay, so devices found during the wait count; for example, two
    // devices lead to the list.
    when (devices.size) {
        0 -> showScanningState()
        1 -> showFirstDevice()
        else -> showDeviceList()
    }
}

// Each step is a decompiled coroutine body; it runs on the main thread, where the view state is touched.
private suspend fun SearchingDevicesPresenter.showScanningState() =
    withContext(Dispatchers.Main) { ShowScanningStateContinuation(this@showScanningState, null).invoke(this, null) }

private suspend fun SearchingDevicesPresenter.showFirstDevice() =
    withContext(Dispatchers.Main) { ShowFirstDeviceContinuation(this@showFirstDevice, null).invoke(this, null) }

private suspend fun SearchingDevicesPresenter.showDeviceList() =
    withContext(Dispatchers.Main) { ShowDeviceListContinuation(this@showDeviceList, null).invoke(this, null) }
