package app.utils

import profile.TitledLanguage

/**
 * The languages the settings offer, by their English name.
 */
object ArrayUtils {
    /** The language with this English name; English for any other name. */
    @JvmStatic
    fun languageFromName(name: String): TitledLanguage = when (name) {
        "Chinese traditional" -> TitledLanguage(name, "zh", "TW")
        "Chinese simplified" -> TitledLanguage(name, "zh", "CN")
        else -> TitledLanguage()
    }
}
