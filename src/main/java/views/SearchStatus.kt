/*
 * Declaration order lines up with the pages: page n is the constant with ordinal n - 1.
 */
package views

/**
 * The states of the chip search screen, in the order of the pages the presenter sends (page 1 is
 * STARTED, page 2 TIMEOUT, page 3 FOUND).
 */
enum class SearchStatus {
    STARTED,
    TIMEOUT,
    FOUND,
}
