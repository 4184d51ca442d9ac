/*
 * Serves as a shared, stateless callback: both arguments are ignored and every call just returns
 * Unit.
 */
package app.settings.listeners

/**
 * The click listener of the settings list's second icon-row delegate. The first delegate of that
 * view type takes every icon row, so this one is never asked and does nothing.
 */
object SettingsItemMapper : (Any, Int) -> Unit {
    override fun invoke(item: Any, position: Int) = Unit
}
