/*
 * Exposes chip create, update and delete by passing each call unchanged to ChipNetworkRepository,
 * so callers receive that repository's Result as it is.
 */
package com.peldenia.rschip_network.model.interactors.chip

import okhttp3.ResponseBody
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.chip.ChipBody
import com.peldenia.rschip_network.entity.network.response.profile.ChipDto
import com.peldenia.rschip_network.model.repository.chip.ChipNetworkRepository

class ChipInteractor(private val networkRepository: ChipNetworkRepository) {
    suspend fun createChip(chip: ChipBody): Result<ChipDto> = networkRepository.createChip(chip)

    /**
     * Chips are addressed by serial number for delete and update, and delete yields only the raw
     * response body.
     */
    suspend fun deleteChip(serialNumber: String): Result<ResponseBody> = networkRepository.deleteChip(serialNumber)

    suspend fun updateChip(serialNumber: String, chip: ChipBody): Result<ChipDto> = networkRepository.updateChip(serialNumber, chip)
}
