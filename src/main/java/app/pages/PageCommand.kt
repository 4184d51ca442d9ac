/*
 * Moxy command that replays showPage on a ChipProfileView. AddToEndSingleStrategy drops earlier
 * showPage commands, so only the newest page is replayed.
 */
package app.pages

import app.views.ChipProfileView
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * The search screen's page (1 searching, 2 timed out, 3 found) with its items; the last one is
 * kept for a view that attaches later.
 */
class PageCommand(val position: Int, val items: List<*>?) :
    ViewCommand<ChipProfileView>("showPage", AddToEndSingleStrategy::class.java) {
    override fun apply(view: ChipProfileView) = view.showPage(position, items)
}
