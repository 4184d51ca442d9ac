/*
 * Forwards support requests to SupportRepository: one call creates a log record and the other
 * submits a modification, and each returns the repository's Result unchanged.
 */
package com.peldenia.rschip_network.model.interactors.support

import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.support.SupportBody
import com.peldenia.rschip_network.entity.network.body.support.SupportModificationBody
import com.peldenia.rschip_network.entity.network.response.support.SupportModificationResponse
import com.peldenia.rschip_network.entity.network.response.support.SupportResponse
import com.peldenia.rschip_network.model.repository.support.SupportRepository

class SupportInteractor(private val repository: SupportRepository) {
    suspend fun createLogRecord(supportBody: SupportBody): Result<SupportResponse> = repository.createLogRecord(supportBody)

    /**
     * The SupportModificationBody is built by the caller, and nothing here checks it before it
     * reaches the repository.
     */
    suspend fun createModification(modification: SupportModificationBody): Result<SupportModificationResponse> = repository.createModification(modification)
}
