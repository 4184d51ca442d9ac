package timing

import com.braleno.monte.presentation.presenter.timing.TimingPresenter
import kotlinx.coroutines.coroutineScope

internal suspend fun sendPresetCommand(presenter: TimingPresenter) {
    // A missing profile passes a null speedUnit on to applyPreset.
    val speedUnit = presenter.interactor.loadProfile()?.speedUnit
    coroutineScope { applyPreset(presenter, speedUnit) }
}
