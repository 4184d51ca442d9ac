/*
 * Exposes catalog lookups for makes, models, years, engines and modifications as suspend functions
 * that pass each call to CatalogApi through the inherited apiCall and return its Result. The
 * methods share no state, and each takes the filter values it needs as nullable strings.
 */
package com.peldenia.rschip_network.model.repository.catalog

import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.response.catalog.ModificationsResponse
import com.peldenia.rschip_network.entity.network.response.catalog.StringListResponse
import com.peldenia.rschip_network.model.data.network.CatalogApi
import com.peldenia.rschip_network.model.repository.BaseNetworkRepository

class CatalogRepository(
    private val api: CatalogApi
) : BaseNetworkRepository(){

    suspend fun engines(make: String?, model: String?, year: String?): Result<StringListResponse> {
        return apiCall {
            // The year text is parsed before the call, so "2015" is sent as 2015, while null or
            // "20a5" becomes null.
            api.engines(make, model, year?.toIntOrNull())
        }
    }

    suspend fun makes(): Result<StringListResponse> {
        return apiCall {
            api.makes()
        }
    }

    suspend fun models(make: String?): Result<StringListResponse> {
        return apiCall {
            api.models(make)
        }
    }

    suspend fun modifications(make: String?, model: String?, year: String?, engine: String?): Result<ModificationsResponse> {
        return apiCall {
            // Unlike engines, year is forwarded here as the raw string.
            api.modifications(make, model, year, engine)
        }
    }

    suspend fun years(make: String?, model: String?): Result<StringListResponse> {
        return apiCall {
            api.years(make, model)
        }
    }

}
