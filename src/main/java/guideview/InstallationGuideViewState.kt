/*
 * Each method wraps its call in a tagged command, records the command with Moxy, and then runs it
 * on every attached view.
 */
package guideview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy's view state of the installation guide: the pages and the last enter or exit are kept for a
 * view that attaches later.
 */
class InstallationGuideViewState : MvpViewState<InstallationGuideView>(), InstallationGuideView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, call: (InstallationGuideView) -> Unit) {
        val command = object : ViewCommand<InstallationGuideView>(tag, strategy) {
            override fun apply(view: InstallationGuideView) = call(view)
        }
        // Recorded before the no-view check, so a call made while no view is attached is still
        // replayed when a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun showItems(itemsPager: List<Any>) =
        command("showItems", AddToEndSingleStrategy::class.java) { it.showItems(itemsPager) }

    /**
     * Enter and exit share the tag screen, so only the latest of the two is kept and replayed.
     */
    override fun onEnterScreen() =
        command("screen", AddToEndSingleStrategy::class.java) { it.onEnterScreen() }

    override fun onExitScreen() =
        command("screen", AddToEndSingleStrategy::class.java) { it.onExitScreen() }
}
