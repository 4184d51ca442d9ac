package app.presenter.pairing

import com.braleno.monte.presentation.presenter.pairing.search.SearchingDevicesPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun SearchingDevicesPresenter.delayedSearchCheck() {

    // Waits 3 seconds before making sure the search has started.
    delay(3000L)
    ensureSearchStarted()
}

/** Runs EnsureSearchStartedContinuation on the main thread, where the view state is touched. */
private suspend fun SearchingDevicesPresenter.ensureSearchStarted() =
    withContext(Dispatchers.Main) { EnsureSearchStartedContinuation(this@ensureSearchStarted, null).invoke(this, null) }
