package com.braleno.monte.entity.ui.home.faq

/** A FAQ entry as the app's resources hold it: question, answer, and whether it is open. */
data class FaqHolder(val titleRes: Int, val descriptionRes: Int, val expanded: Boolean = false)
