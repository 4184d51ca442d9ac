/*
 * Maps four fine-tune variants to integer codes held in value.
 */
package com.peldenia.rschip_ble.entity

enum class FineTune(val value: Int) {
    RACE2(4),
    ECO2(5),
    RACE(6),
    ECO(7)
}
