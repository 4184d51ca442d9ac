package com.braleno.monte.presentation.presenter.pairing.mode

import app.coroutine.SettingsInteractor
import app.pairing.mode.ResetChipState
import coroutines.steps.ProfileRepository
import coroutines.steps.UserSessionRepository
import com.braleno.monte.entity.ui.pairing.mode.SelectModeType
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import com.peldenia.rschip_ble.BleInteractor
import com.peldenia.rschip_network.model.interactors.chip.ChipInteractor
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ui.pairing.mode.SelectYourModeFragmentArgs
import modeview.SelectYourModeView

@InjectViewState
class SelectYourModePresenter(
    val modeRepository: UserSessionRepository,
    val chipInteractor: ChipInteractor,
    val bleInteractor: BleInteractor,
    val carSettings: ProfileRepository,
    val preferences: SettingsInteractor,
    val modeStore: SelectYourModeFragmentArgs
) : BaseMvpPresenter<SelectYourModeView>() {
    /**
     * Stays null until a mode is chosen. Readers must handle null.
     */
    var selectedMode: SelectModeType? = null

    override fun onFirstViewAttach() {
        // The base setup runs before the chip reset is launched.
        super.onFirstViewAttach()
        // The reset runs once per presenter, not on every reattach.
        scope.launch { ResetChipState(this@SelectYourModePresenter) }
    }
}
