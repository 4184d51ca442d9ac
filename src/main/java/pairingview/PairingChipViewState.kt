/*
 * Sends each pairing view call through one helper that builds a Moxy command with the given
 * strategy, queues it and runs it on the attached views. Only showPairingChip is kept for views
 * that attach later; the other calls run once.
 */
package pairingview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import view.PairingChipView

/**
 * Moxy's view state of the pairing screen: records each call as a command, so a view attaching
 * later sees the chip being paired and gets a navigation or dialog it has not yet run.
 */
class PairingChipViewState : MvpViewState<PairingChipView>(), PairingChipView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, call: (PairingChipView) -> Unit) {
        val command = object : ViewCommand<PairingChipView>(tag, strategy) {
            override fun apply(view: PairingChipView) = call(view)
        }
        // The command is queued before the view check, so a call made while no view is attached
        // waits for the next attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        // afterApply lets the one-execution commands drop out of the queue once they have run.
        viewCommands.afterApply(command)
    }

    override fun showPairingChip(chipName: String) =
        command("showPairingChip", AddToEndSingleStrategy::class.java) { it.showPairingChip(chipName) }

    override fun showChipConnecting(chipName: String, isDemo: Boolean) =
        command("showChipConnecting", OneExecutionStateStrategy::class.java) { it.showChipConnecting(chipName, isDemo) }

    override fun retryConnect() =
        command("retryConnect", OneExecutionStateStrategy::class.java) { it.retryConnect() }

    override fun showErrorDialog(titleRes: Int?, messageRes: Int?) =
        command("showErrorDialog", OneExecutionStateStrategy::class.java) { it.showErrorDialog(titleRes, messageRes) }

    override fun showChipPaired() =
        command("showChipPaired", OneExecutionStateStrategy::class.java) { it.showChipPaired() }
}
