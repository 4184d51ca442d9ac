package com.braleno.monte.entity.ui.settings

/** The last row of the settings list: the app's version. */
class ItemSettingsVersion
