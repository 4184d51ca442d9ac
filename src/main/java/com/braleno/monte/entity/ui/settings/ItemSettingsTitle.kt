package com.braleno.monte.entity.ui.settings

/**
 * A section title of the settings list: a string resource, or none, and the row height as a
 * dimension resource, or null for the layout's own height.
 */
data class ItemSettingsTitle(val title: Int?, val height: Int?)
