/*
 * Builds a chip creation request, sends it through chipInteractor and routes the result. A success
 * is saved by SaveChipToDatabase on the main dispatcher, and a failure goes to a handler chosen by
 * its status code. In demo mode the serial number and name are fixed strings, and the serial
 * number flow from bleInteractor is not read.
 */
package app.pairing.mode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.pairing.mode.SelectYourModePresenter
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.chip.ChipBody
import kotlinx.coroutines.flow.first

/**
 * Creates a new chip in the system.
 * Fetches vehicle information and creates chip with appropriate data.
 */
suspend fun SelectYourModePresenter.CreateChipRequest(demo: Boolean) {
    // Only the first value emitted by the serial number flow is used, and the call suspends until
    // that value arrives.
    val serialNumber = if (demo) "Monte GT Demo" else bleInteractor.getSerialNumber().first()
    val name = if (demo) "Monte GT Demo" else mode?.chipName
    // modification is 0 when no vehicle, modification or id is stored.
    val createChipRequest = ChipBody(
        serialNumber = serialNumber,
        name = name,
        modification = modeRepository.vehicleRepository
            .getVehicle()?.modification?.id?.toLong() ?: 0L,
        mode = selectedMode?.value
    )

    val chipResult = chipInteractor.createChip(createChipRequest)

    when (chipResult) {
        is Result.Success<*> -> withContext(Dispatchers.Main) { SaveChipToDatabase(chipResult, demo) }
        is Result.Failure -> {
            // A failure with no status code is treated as 400, so it reaches handleFailure. For
            // example, 401 gives handleUnauthorized, 503 gives handleServerError and 404 gives
            // handleFailure.
            val statusCode = chipResult.error.statusCode ?: 400
            when {
                statusCode == 401 -> withContext(Dispatchers.Main) { handleUnauthorized() }
                statusCode >= 500 -> withContext(Dispatchers.Main) { handleServerError() }
                else -> withContext(Dispatchers.Main) { handleFailure() }
            }
        }
        is Result.InternetConnectionError -> withContext(Dispatchers.Main) { handleNoConnection() }
        else -> viewState.showErrorDialog(
            R.string.network_connection_error_short,
            R.string.network_error_message
        )
    }
}
