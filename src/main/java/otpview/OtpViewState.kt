/*
 * Every OtpView call, including the base view's progress calls, goes through one helper that wraps
 * it in a one-execution command.
 */
package otpview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy's view state of the code step: records each call as a command, so a view that attaches
 * later still gets a result it has not yet handled. Every call is delivered once.
 */
class OtpViewState : MvpViewState<OtpView>(), OtpView {

    private fun command(tag: String, call: (OtpView) -> Unit) {
        val strategy: Class<out StateStrategy> = OneExecutionStateStrategy::class.java
        val command = object : ViewCommand<OtpView>(tag, strategy) {
            override fun apply(view: OtpView) = call(view)
        }
        // The command is queued before the view check, so with no view attached it survives and
        // runs once when a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        // After the command runs on the attached views, afterApply lets the strategy drop it, so
        // attaching again doesn't repeat it.
        viewCommands.afterApply(command)
    }

    override fun showPinError(message: Int) = command("showPinError") { it.showPinError(message) }

    override fun showErrorDialog() = command("showErrorDialog") { it.showErrorDialog() }

    override fun restartResendCountdown() = command("restartResendCountdown") { it.restartResendCountdown() }

    override fun navigateToPlaceholder() = command("navigateToPlaceholder") { it.navigateToPlaceholder() }

    override fun showProgressView() = command("showProgressView") { it.showProgressView() }

    override fun hideProgressView() = command("hideProgressView") { it.hideProgressView() }
}
