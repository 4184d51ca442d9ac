package mapper

import com.braleno.monte.entity.db.profile.Chip
import com.braleno.monte.entity.db.profile.Vehicle
import com.peldenia.rschip_network.entity.network.response.profile.ChipDto
import com.peldenia.rschip_network.entity.network.response.profile.ProfileDto
import com.peldenia.rschip_network.entity.network.response.profile.VehicleDto
import profiles.ProfileEntity

/** The backend's chip as the Chip row stores it. */
fun ChipDto.toChip() = Chip(id, hardwareFirmware, modification, name, serialNumber, softwareFirmware, type, mode)

/** The backend's profile as the Profile row stores it; chips and vehicles go to their own tables. */
fun ProfileDto.toProfileEntity() = ProfileEntity(id, avatar, email, name)

/** The backend's vehicle as the Vehicle row stores it. */
fun VehicleDto.toVehicle() = Vehicle(id, customTire, engineSubtype, engineType, factoryTire, image, modification, name)
