/*
 * Presents the fine tuning preview as a fixed list of four rows. On first view attach it launches
 * applyChipMode in the presenter scope, with the session, BLE and chip dependencies held as public
 * properties.
 */
package com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning

import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import com.peldenia.rschip_ble.BleInteractor
import com.peldenia.rschip_network.model.interactors.chip.ChipInteractor
import kotlinx.coroutines.launch
import moxy.InjectViewState
import coroutines.steps.UserSessionRepository
import app.tuning.FineTuningPreviewItem
import app.finetuning2.applyChipMode
import app.view.calibration.SpeedView

@InjectViewState
class FineTuningPreviewPresenter(
    val userSessionRepository: UserSessionRepository,
    val bleInteractor: BleInteractor,
    val chipInteractor: ChipInteractor,
) : BaseMvpPresenter<SpeedView>() {

    /**
     * Each row takes three resource ids, and the four rows keep this order.
     */
    val previewItems = arrayListOf(FineTuningPreviewItem(2131165385, 2131820743, 2131820736), FineTuningPreviewItem(2131165386, 2131820744, 2131820737), FineTuningPreviewItem(2131165387, 2131820745, 2131820738), FineTuningPreviewItem(2131165388, 2131820746, 2131820739))

    override fun onFirstViewAttach() {
        scope.launch { applyChipMode() }
    }
}
