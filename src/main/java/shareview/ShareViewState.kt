/*
 * Wraps showSpeeds in an add-to-end-single command, so only the latest list is kept for replay.
 */
package shareview

import com.braleno.monte.entity.ui.home.timing.SpeedBound
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Records each call before forwarding it to the attached views, so a view attached later gets the
 * bounds replayed.
 */
class ShareViewState : MvpViewState<ShareView>(), ShareView {
    override fun showSpeeds(boundsSpeed: List<SpeedBound>) {
        val command = object : ViewCommand<ShareView>("showSpeeds", AddToEndSingleStrategy::class.java) {
            override fun apply(view: ShareView) = view.showSpeeds(boundsSpeed)
        }
        viewCommands.beforeApply(command)
        // With no attached view the command stays queued and nothing else happens; it runs when a
        // view attaches.
        if (hasNotView()) return
        views.forEach { it.showSpeeds(boundsSpeed) }
        viewCommands.afterApply(command)
    }
}
