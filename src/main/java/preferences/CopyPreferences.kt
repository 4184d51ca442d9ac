package preferences

import X.b_2
import java.util.Collections
import java.util.LinkedHashMap

suspend fun b_2.copy(transform: suspend (b_2) -> Unit): b_2 {
    // Copies a into a new LinkedHashMap, which keeps insertion order. transform then changes only
    // the copy, not this.
    return b_2(LinkedHashMap(Collections.unmodifiableMap(a)), false)
        .also { transform(it) }
}
