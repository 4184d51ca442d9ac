package mapper

import com.braleno.monte.entity.db.profile.Chip
import com.peldenia.rschip_network.entity.network.response.profile.ChipDto

/** The backend's chip as the app stores it. */
fun ChipDto.toChip(): Chip =
    Chip(id, hardwareFirmware, modification, name, serialNumber, softwareFirmware, type, mode)
