package com.braleno.monte.entity.ui.installation_guide

/**
 * One page of the installation guide: its picture and, except on the last page, a title and a text
 * (string ids).
 */
data class ItemGuidePager(
    val image: Int,
    val titleRes: Int?,
    val descRes: Int?,
)
