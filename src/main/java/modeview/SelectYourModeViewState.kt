/*
 * Implements the mode screen's view by turning each call into a Moxy command. One helper serves
 * every call: it records the command in the queue and then runs it on every attached view.
 */
package modeview

import com.braleno.monte.entity.ui.pairing.mode.SelectModeType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import views.SelectYourModeView

/**
 * Moxy's view state of the mode screen: each call is delivered once, also to a view that attaches
 * after it was made.
 */
class SelectYourModeViewState : MvpViewState<SelectYourModeView>(), SelectYourModeView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, call: (SelectYourModeView) -> Unit) {
        val command = object : ViewCommand<SelectYourModeView>(tag, strategy) {
            override fun apply(view: SelectYourModeView) = call(view)
        }
        // beforeApply hands the command to its strategy first, so the command is kept even when no
        // view is attached.
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued and is replayed when a view attaches.
        if (hasNotView()) return
        views.forEach(call)
        // afterApply lets the one-execution strategy drop the command once it has run, so
        // reattaching doesn't repeat it.
        viewCommands.afterApply(command)
    }

    override fun returnSelectedMode(selectedMode: SelectModeType?, isReadOnlyAppearance: Boolean) =
        command("returnSelectedMode", OneExecutionStateStrategy::class.java) { it.returnSelectedMode(selectedMode, isReadOnlyAppearance) }

    override fun showErrorDialog(titleId: Int?, messageId: Int?) =
        command("showErrorDialog", OneExecutionStateStrategy::class.java) { it.showErrorDialog(titleId, messageId) }

    override fun showInfo() =
        command("showInfo", OneExecutionStateStrategy::class.java) { it.showInfo() }
}
