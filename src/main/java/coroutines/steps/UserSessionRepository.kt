/*
 * Combines stored vehicle and chip rows with the backend's vehicle calls: vehicle rows go through
 * VehicleStore, chip rows go straight to the chip DAO of ChipLocalStore's database, and the chip
 * lookup also reads the settings row.
 */
package coroutines.steps

import chipdb.ChipLocalStore
import com.braleno.monte.entity.db.profile.Chip
import com.braleno.monte.entity.db.profile.Vehicle
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.vehicle.CreateVehicleBody
import com.peldenia.rschip_network.entity.network.response.profile.VehicleDto
import com.peldenia.rschip_network.model.repository.vehicle.VehicleNetworkRepository
import localdb.LocalStore
import localdb.VehicleStore
import mapper.toVehicle

/**
 * The signed-in user's vehicle and chip: the stored rows, and the backend's vehicle calls.
 */
class UserSessionRepository(
    val vehicleStore: VehicleStore,
    val localStore: LocalStore,
    val api: VehicleNetworkRepository,
    val chipRepository: ChipLocalStore
) {
    /** The stored vehicle, under the names the pairing and mode screens use. */
    val vehicleSource: VehicleStore get() = vehicleStore
    val vehicleRepository: VehicleStore get() = vehicleStore

    suspend fun getVehicle(): Vehicle? = vehicleStore.getVehicle()

    /** Creates the vehicle on the backend; the vehicle it returns is stored. */
    suspend fun create(vehicle: CreateVehicleBody): Result<VehicleDto> {
        val result = api.createVehicle(vehicle)
        if (result is Result.Success) {
            // Only a Success stores the vehicle; any other result leaves the stored one as it was
            // and is returned to the caller.
            vehicleStore.saveVehicle(result.data.toVehicle())
        }
        return result
    }

    /** The chip the settings name as active, else the first stored chip, or null. */
    suspend fun getChip(): Chip? {
        val database = chipRepository.database
        val active = database.settingsDao().getSettings()?.activeChipName
        // A null or empty active name skips the lookup; if the settings name chip A but only chip
        // B is stored, findChip gives null and B is returned.
        val chip = if (active.isNullOrEmpty()) null else chipRepository.findChip(active)
        return chip ?: database.chipDao().getChip()
    }

    /** Stores the chip, replacing a row with the same id. */
    suspend fun saveChip(chip: Chip) = chipRepository.database.chipDao().insertChip(chip)

    suspend fun updateChip(chip: Chip) = chipRepository.database.chipDao().updateChip(chip)

    /** Removes the stored chips: the chip's data is dropped. */
    suspend fun clearCache() = chipRepository.database.chipDao().clear()

    /**
     * Like clearSession below, this only empties the chip table; session, vehicle and settings
     * rows stay.
     */
    suspend fun resetChip() = clearCache()

    suspend fun clearSession() = clearCache()
}
