package app.faq

/**
 * A FAQ row: the question (subtitle) opens to show its answer (description). A selected row shows
 * its answer as HTML with links.
 */
data class Faq(
    val subtitle: String,
    val description: String?,
    var isItemExpand: Boolean = false,
    val isSelected: Boolean = false
)
