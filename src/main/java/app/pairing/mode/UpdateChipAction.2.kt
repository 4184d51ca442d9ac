package app.pairing.mode

import com.braleno.monte.entity.db.profile.Chip
import com.braleno.monte.presentation.presenter.pairing.mode.SelectYourModePresenter
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.chip.ChipBody

suspend fun SelectYourModePresenter.updateChipAction(chip: Chip) {

    // With no mode selected, mode is sent as null. A missing modification is sent as 0.
    val chipBody = ChipBody(
        sn = chip.serialNumber,
        chipName = chip.name,
        mode = selectedMode?.value,
        modification = chip.modification ?: 0,
    )
    // A null serial number is passed as an empty string.
    val updatedChipResult = chipInteractor.updateChip(
        chip.serialNumber.orEmpty(),
        chipBody
    )

    // A failure with no status code counts as 400, so it goes to the client-error branch. 500 and
    // above means server error.
    when (updatedChipResult) {
        is Result.Success -> saveChipAndUpdateView(updatedChipResult)

        is Result.Failure -> when (updatedChipResult.error.statusCode ?: 400) {
            401 -> handleUnauthorized()
            in 500..Int.MAX_VALUE -> handleServerError()
            else -> handleClientError()
        }

        is Result.InternetConnectionError -> handleNoInternet()

        else -> handleUnknownResult()
    }
}
