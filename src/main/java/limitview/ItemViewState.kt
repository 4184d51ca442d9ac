/*
 * Every method goes through apply with its own tag and AddToEndSingleStrategy, so Moxy keeps only
 * the newest call of each kind.
 */
package limitview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Records each call before forwarding it to the attached views, so a view attached later gets the
 * latest value of each call replayed.
 */
class ItemViewState : MvpViewState<ItemView>(), ItemView {
    /**
     * The strategy parameter defaults to AddToEndSingleStrategy, and no call here passes another.
     */
    private fun apply(tag: String, call: (ItemView) -> Unit, strategy: Class<out StateStrategy> = AddToEndSingleStrategy::class.java) {
        val command = object : ViewCommand<ItemView>(tag, strategy) {
            override fun apply(view: ItemView) = call(view)
        }
        viewCommands.beforeApply(command)
        // Returns after recording when no view is attached, so the call waits for the next view
        // instead of being lost.
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun setCurrentValue(value: Int) = apply("setCurrentValue", { it.setCurrentValue(value) })
    override fun setSpeedValueHighlighted(value: Int, isHighlighted: Boolean) =
        apply("setSpeedValueHighlighted", { it.setSpeedValueHighlighted(value, isHighlighted) })
    override fun setMetricName(metricName: String) = apply("setMetricName", { it.setMetricName(metricName) })
    override fun setStopTime(stopTime: String) = apply("setStopTime", { it.setStopTime(stopTime) })
    /**
     * The dialog call is kept like the others, so a view attached later is asked to show the
     * dialog again with the last limit and unit.
     */
    override fun showLimitDialog(limit: Int, metricName: String) = apply("showLimitDialog", { it.showLimitDialog(limit, metricName) })
    override fun setDriveStats(driveTime: String, avgSpeed: Int, maxSpeed: Int) =
        apply("setDriveStats", { it.setDriveStats(driveTime, avgSpeed, maxSpeed) })
}
