/*
 * Enumerates the two selection modes, POWER_CALCULATOR and PAIR_CHIP.
 */
package com.braleno.monte.entity.ui.power_calculator.select

import androidx.annotation.Keep

@Keep
enum class SelectionMode {
    POWER_CALCULATOR,
    PAIR_CHIP
}
