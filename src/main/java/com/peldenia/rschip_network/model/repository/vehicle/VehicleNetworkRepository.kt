/*
 * Exposes vehicle operations as suspend functions, each passing its arguments unchanged to the
 * matching VehicleApi call inside the inherited apiCall wrapper; it keeps no state beyond the api
 * reference, so the calls need no set order.
 */
package com.peldenia.rschip_network.model.repository.vehicle

import com.peldenia.rschip_network.entity.network.body.vehicle.ConnectVehicleWithChipBody
import com.peldenia.rschip_network.entity.network.body.vehicle.CreateVehicleBody
import com.peldenia.rschip_network.model.data.network.VehicleApi
import com.peldenia.rschip_network.model.repository.BaseNetworkRepository

class VehicleNetworkRepository(private val api: VehicleApi) : BaseNetworkRepository() {

    /**
     * The id and body reach the api unchanged, and the return type is inferred from apiCall.
     */
    suspend fun connectVehicleWithChip(
        id: String, connectBody: ConnectVehicleWithChipBody
    ) = apiCall { api.connectVehicleWithChip(id, connectBody) }

    suspend fun createVehicle(vehicle: CreateVehicleBody) = apiCall {
        api.createVehicle(vehicle)
    }

    suspend fun disconnectVehicleWithChip(id: String) = apiCall { api.disconnectVehicleWithChip(id) }

    suspend fun removeVehicle(id: String) = apiCall { api.removeVehicle(id) }

    suspend fun updateVehicle(id: String, vehicle: CreateVehicleBody) = apiCall {
        api.updateVehicle(id, vehicle)
    }

}
