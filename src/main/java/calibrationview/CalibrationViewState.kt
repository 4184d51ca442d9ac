/*
 * Each override wraps its call in an anonymous ViewCommand tagged with the method's name and hands
 * it to command, which records it, runs it on attached views and lets its strategy prune it.
 */
package calibrationview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy's view state of the calibration screen: the last progress is kept for a view that attaches
 * later, the other calls are delivered once.
 */
class CalibrationViewState : MvpViewState<CalibrationView>(), CalibrationView {

    /**
     * With no view attached, the command stays recorded and runs when a view attaches. Otherwise
     * attached views get the call at once, and afterApply applies the strategy.
     */
    private fun command(tag: String, strategy: Class<out StateStrategy>, call: (CalibrationView) -> Unit) {
        val command = object : ViewCommand<CalibrationView>(tag, strategy) {
            override fun apply(view: CalibrationView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy replaces the earlier showProgress command: after 10, 20 and 30, a
     * view attaching later gets only showProgress(30).
     */
    override fun showProgress(progress: Int) =
        command("showProgress", AddToEndSingleStrategy::class.java) { it.showProgress(progress) }

    /**
     * One-execution calls are dropped after delivery, so a recreated screen does not run them
     * again.
     */
    override fun onCalibrateRequested() =
        command("onCalibrateRequested", OneExecutionStateStrategy::class.java) { it.onCalibrateRequested() }

    override fun onCalibrationComplete() =
        command("onCalibrationComplete", OneExecutionStateStrategy::class.java) { it.onCalibrationComplete() }

    override fun onCalibrationTimeout() =
        command("onCalibrationTimeout", OneExecutionStateStrategy::class.java) { it.onCalibrationTimeout() }

    override fun onTutorialDismissed() =
        command("onTutorialDismissed", OneExecutionStateStrategy::class.java) { it.onTutorialDismissed() }

    override fun onCalibrationFinished() =
        command("onCalibrationFinished", OneExecutionStateStrategy::class.java) { it.onCalibrationFinished() }

    override fun navigateBack() =
        command("navigateBack", OneExecutionStateStrategy::class.java) { it.navigateBack() }
}
