/*
 * Exposes chip create, update and delete requests as suspend functions. Each one hands a single
 * ChipApi call to apiCall from BaseNetworkRepository and returns the Result it produces, keeping
 * no state beyond the injected api.
 */
package com.peldenia.rschip_network.model.repository.chip

import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.chip.ChipBody
import com.peldenia.rschip_network.entity.network.response.profile.ChipDto
import com.peldenia.rschip_network.model.data.network.ChipApi
import com.peldenia.rschip_network.model.repository.BaseNetworkRepository
import okhttp3.ResponseBody

class ChipNetworkRepository(private val api: ChipApi) : BaseNetworkRepository() {

    /**
     * A successful call always carries the chip; a missing body comes back as Exclusion.
     */
    suspend fun createChip(chip: ChipBody): Result<ChipDto> {
        return apiCall { api.createChip(chip) }
    }

    /**
     * The serial number picks the chip, and the reply comes back as a raw ResponseBody rather than
     * a parsed type.
     */
    suspend fun deleteChip(serialNumber: String): Result<ResponseBody> {
        return apiCall { api.deleteChip(serialNumber) }
    }

    /**
     * Sends the serial number and the new body together in one call.
     */
    suspend fun updateChip(serialNumber: String, chip: ChipBody): Result<ChipDto> {
        return apiCall { api.updateChip(serialNumber, chip) }
    }

}
