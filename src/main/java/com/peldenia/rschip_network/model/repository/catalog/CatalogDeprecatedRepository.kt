/*
 * Wraps three catalog lookups (brands, models by brand id, modifications by model id) as suspend
 * functions that pass their arguments unchanged to CatalogDeprecatedApi inside the inherited
 * apiCall and return its Result. No state is kept between calls.
 */
package com.peldenia.rschip_network.model.repository.catalog

import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.BrandsResponse
import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.ModelsResponse
import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.ModificationsDeprecatedResponse
import com.peldenia.rschip_network.model.data.network.CatalogDeprecatedApi
import com.peldenia.rschip_network.model.repository.BaseNetworkRepository

class CatalogDeprecatedRepository(
    private val api: CatalogDeprecatedApi
) : BaseNetworkRepository(){

    suspend fun brands(): Result<BrandsResponse> {
        return apiCall {
            api.brands()
        }
    }

    /**
     * A null brandId is not rejected here; it reaches api.models as null.
     */
    suspend fun models(brandId: Int?): Result<ModelsResponse> {
        return apiCall {
            api.models(brandId)
        }
    }

    suspend fun modification(modelId: Int?): Result<ModificationsDeprecatedResponse> {
        return apiCall {
            api.modifications(modelId)
        }
    }

}
