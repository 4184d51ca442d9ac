/*
 * Commands that a view of the speed limit screen takes; ItemViewState records each one and
 * forwards it.
 */
package limitview

import base.BaseView

/** The speed limit screen: current speed against the limit, the limit, drive statistics. */
interface ItemView : BaseView {
    fun setCurrentValue(value: Int)
    fun setSpeedValueHighlighted(value: Int, isHighlighted: Boolean)
    fun setMetricName(metricName: String)
    fun setStopTime(stopTime: String)
    fun showLimitDialog(limit: Int, metricName: String)
    fun setDriveStats(driveTime: String, avgSpeed: Int, maxSpeed: Int)
}
