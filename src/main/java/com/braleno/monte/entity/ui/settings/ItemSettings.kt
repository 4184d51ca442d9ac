package com.braleno.monte.entity.ui.settings

/** A plain row of the settings list; title is a string resource. */
data class ItemSettings(val title: Int)
