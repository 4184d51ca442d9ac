/*
 * Sends support log records and modification requests through SupportApi. Each suspend method
 * passes exactly one api call to apiCall from BaseNetworkRepository and returns the Result. The
 * class holds no state beyond the injected api.
 */
package com.peldenia.rschip_network.model.repository.support

import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.support.SupportBody
import com.peldenia.rschip_network.entity.network.body.support.SupportModificationBody
import com.peldenia.rschip_network.entity.network.response.support.SupportModificationResponse
import com.peldenia.rschip_network.entity.network.response.support.SupportResponse
import com.peldenia.rschip_network.model.data.network.SupportApi
import com.peldenia.rschip_network.model.repository.BaseNetworkRepository

/**
 * Each method wraps one SupportApi call in apiCall. A success always carries the parsed body.
 */
class SupportRepository(private val api: SupportApi) : BaseNetworkRepository() {

    suspend fun createLogRecord(supportBody: SupportBody): Result<SupportResponse> {
        return apiCall { api.createLogRecord(supportBody) }
    }

    /**
     * Uses its own modification body and response types, separate from the SupportBody and
     * SupportResponse used for log records.
     */
    suspend fun createModification(modification: SupportModificationBody): Result<SupportModificationResponse> {
        return apiCall {
            api.createModification(modification)
        }
    }

}
