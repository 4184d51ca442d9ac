/*
 * Builds a new MutablePreferences over a copy of this one's entries and runs transform on that
 * copy, so the receiver's map is left as it was.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package preferences

import androidx.datastore.preferences.core.MutablePreferences
import java.util.Collections
import java.util.LinkedHashMap

suspend fun MutablePreferences.copy(transform: suspend (MutablePreferences) -> Unit): MutablePreferences {
    return MutablePreferences(LinkedHashMap(Collections.unmodifiableMap(preferencesMap)), false)
        .also { transform(it) }
}
