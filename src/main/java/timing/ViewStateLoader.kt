package timing

import com.braleno.monte.presentation.presenter.timing.TimingPresenter

internal suspend fun loadViewState(presenter: TimingPresenter) {
    // toInt truncates, so a dpi of 160.9 gives position 160.
    val viewState = presenter.viewState
    // Falls back to 160 when the profile has no value
    viewState.setPosition(presenter.interactor.loadProfile()?.dpi?.toInt() ?: 160)
}
