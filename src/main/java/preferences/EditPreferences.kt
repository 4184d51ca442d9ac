/*
 * Runs transform on this object and then freezes whatever it returns, which need not be the
 * receiver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package preferences

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.edit(transform: suspend (MutablePreferences) -> MutablePreferences): MutablePreferences {
    return transform(this).apply {
        freeze()
    }
}
