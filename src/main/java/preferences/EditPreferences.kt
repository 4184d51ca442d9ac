package preferences

import X.b_2

/**
 * Sets b on the instance that transform returns, which may not be this.
 */
suspend fun b_2.edit(transform: suspend (b_2) -> b_2): b_2 {
    return transform(this).apply {
        b.set(true)
    }
}
