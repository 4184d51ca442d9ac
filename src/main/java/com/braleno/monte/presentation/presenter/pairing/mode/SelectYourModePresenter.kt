package com.braleno.monte.presentation.presenter.pairing.mode

import app.coroutine.SettingsInteractor
import app.pairing.mode.CheckChipExists
import app.pairing.mode.ProfileChipSync
import app.pairing.mode.ResetChipState
import app.pairing.mode.SetCalibrationTime
import com.braleno.monte.R
import coroutines.steps.ProfileRepository
import coroutines.steps.UserSessionRepository
import com.braleno.monte.entity.ui.pairing.mode.SelectModeType
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import com.peldenia.rschip_ble.BleInteractor
import com.peldenia.rschip_network.model.interactors.chip.ChipInteractor
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ui.pairing.mode.SelectYourModeFragmentArgs
import views.SelectYourModeView

@InjectViewState
class SelectYourModePresenter(
    val modeRepository: UserSessionRepository,
    val chipInteractor: ChipInteractor,
    val bleInteractor: BleInteractor,
    val carSettings: ProfileRepository,
    val preferences: SettingsInteractor,
    val mode: SelectYourModeFragmentArgs?
) : BaseMvpPresenter<SelectYourModeView>() {
    /**
     * Stays null until a mode is chosen. Readers must handle null.
     */
    var selectedMode: SelectModeType? = null

    override fun onFirstViewAttach() {
        // The base setup runs before the chip reset is launched.
        super.onFirstViewAttach()
        // The reset runs once per presenter, not on every reattach.
        scope.launch { ResetChipState() }
    }

    /**
     * Continue: the calibration start time is stored and the chip is synced with the profile; both
     * run side by side.
     */
    fun onContinueClicked() {
        scope.launch { SetCalibrationTime() }
        scope.launch { ProfileChipSync() }
    }

    fun onInfoClicked() {
        viewState.showInfo()
    }

    /**
     * After the info sheet the stored chip is updated, or created when there is none.
     */
    fun onGotItPressed() {
        scope.launch { CheckChipExists() }
    }

    // Outcomes of the profile and chip requests; they run on the main thread.

    fun handleFallback() = viewState.returnSelectedMode(selectedMode, mode?.isDemoChip ?: false)

    fun handleUnauthorized() = viewState.showErrorDialog(R.string.error_dialog_shower, R.string.error_dialog_shower_2)

    fun handleServerError() = viewState.showErrorDialog(R.string.message_shower, null)

    fun handleFailure() = viewState.showErrorDialog(R.string.info_dialog_shower, R.string.info_dialog_shower_2)

    fun handleNoConnection() = viewState.showErrorDialog(R.string.warning_dialog_shower, R.string.warning_dialog_shower_2)

    fun handleUnknown() = viewState.showErrorDialog(R.string.network_connection_error_short, R.string.network_error_message)
}
