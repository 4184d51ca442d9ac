package app.presenter.pairing

import com.braleno.monte.presentation.presenter.pairing.search.SearchingDevicesPresenter
import kotlinx.coroutines.delay

suspend fun SearchingDevicesPresenter.delayedSearchCheck() {

    // Waits 3 seconds before making sure the search has started.
    delay(3000L)
    ensureSearchStarted()
}
