package com.braleno.monte.entity.ui.settings

/** A row with an icon (drawable resource) and a title (string resource), divided from the next. */
data class ItemSettingsSocial(val socialIcon: Int, val isDivided: Boolean, val socialTitle: Int)
