/*
 * Reads the profile's speed unit and shows the matching unit label as the subtitle.
 */
package timing

import com.braleno.monte.presentation.presenter.timing.TimingPresenter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import com.braleno.monte.R

internal suspend fun sendPresetCommand(presenter: TimingPresenter) {
    val speedUnit = presenter.interactor.loadProfile()?.speedUnit
    coroutineScope { applyPreset(presenter, speedUnit) }
}

/** The tracker's unit label follows the selected unit; km/h unless it is imperial. */
internal suspend fun applyPreset(presenter: TimingPresenter, speedUnit: String?) {
    // Only an exact match with the imperial string picks the imperial label; null or any other
    // value gets the km/h label.
    val label = if (speedUnit == presenter.resources.getString(R.string.imperial)) R.string.imperial_label
        else R.string.metrics_km_in_h_small
    // The string is resolved first, and only the view call is moved to the main thread.
    withContext(Dispatchers.Main) { presenter.viewState.showSubtitle(presenter.resources.getString(label)) }
}
