/*
 * Pairs each mode with a short string code and looks modes up by it.
 */
package com.peldenia.rschip_ble.entity

enum class ModeType(val value: String) {
    RACE("spp"),
    RACE2("sppp"),
    RACE_MAX("sppx"),
    MIX("spt"),
    STOCK("stc"),
    ECONOMY("eco"),
    ECONOMY2("ecop"),
    ECONOMY_MAX("ecox");

    companion object {
        fun from(value: String?): ModeType? {
            // Null or unmatched codes give null.
            return entries.find { it.value == value }
        }
    }
}
