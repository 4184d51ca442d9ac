/*
 * Drives a timing screen. It keeps a list of recorded SpeedDataTiming points and runs a timer loop
 * as a cancellable coroutine. It turns speed bounds into times by interpolating between the
 * recorded points. On first attach it launches three independent loading coroutines and shows one
 * item. startTimer shows two items and replaces any running timer job, while stopTimer cancels
 * that job and then launches calculateSpeedBounds. The bounds property holds what showItems passes
 * to the view, and the companion converts a per-second value into a per-hour figure in the chosen
 * distance unit.
 */
package com.braleno.monte.presentation.presenter.timing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.content.res.Resources
import com.braleno.monte.entity.ui.home.timing.SpeedBound
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import app.coroutine.SettingsInteractor
import kotlin.math.abs
import moxy.InjectViewState
import repository.TimingRepository
import speed.SpeedDataTiming
import timing.calculateSpeedBounds
import timing.loadViewState
import timing.selectMode
import timing.sendPresetCommand
import timing.timerLoop
import app.commands.ViewActions

@InjectViewState
class TimingPresenter(
    val interactor: SettingsInteractor,
    val preferences: TimingRepository,
    val resources: Resources,
) : BaseMvpPresenter<ViewActions>() {

    /**
     * Shared list that calculateBoundTime searches for the points nearest a target speed; it is
     * scanned as-is, so no sort order is assumed.
     */
    val points = ArrayList<SpeedDataTiming>()

    val metricUnitFactor = 1000f
    val imperialUnitFactor = 1609.34f
    val secondsPerHour = 3600f

    /**
     * Divisor used by toUnitsPerHour; only 1000 and 1609.34 are matched, and any other value,
     * including this default of 1, falls back to the metric 1000.
     */
    var speedUnitFactor: Float = 1f
    /**
     * Handle of the running timer coroutine, kept so startTimer and stopTimer can cancel it; null
     * before the first start.
     */
    var job: Job? = null
    var currentTime: Float = 0f

    companion object {
        // Divides by the selected distance unit (1000 or 1609.34) and scales to a per-hour rate
        @JvmStatic
        fun toUnitsPerHour(presenter: TimingPresenter, value: Float): Int {
            // Example: value 10 with unit 1000 gives 10 / 1000 * 3600 = 36; with 1609.34 it gives
            // about 22.37, which toInt truncates toward zero to 22.
            val unit = presenter.speedUnitFactor
            val metric = presenter.metricUnitFactor
            val secondsPerHour = presenter.secondsPerHour
            // The float comparisons are exact, so only a unit holding exactly the imperial
            // constant takes the imperial branch.
            if (unit != metric) {
                val imperial = presenter.imperialUnitFactor
                if (unit == imperial) {
                    return (value / imperial * secondsPerHour).toInt()
                }
            }
            return (value / metric * secondsPerHour).toInt()
        }

        // Nearest point whose speed lies above (or below) the given speed
        private fun ArrayList<SpeedDataTiming>.findNearestPoint(
            speed: Float,
            isCurrentMore: Boolean,
        ): SpeedDataTiming? {
            // Starts at the largest float so the first candidate always wins; an empty or fully
            // filtered list returns null.
            var distance = Float.MAX_VALUE
            var result: SpeedDataTiming? = null
            // Strict comparisons leave out points at exactly the target speed, so each call only
            // sees points on one side of it.
            val allItems = if (isCurrentMore)
                this.filter { it.speed > speed }
            else
                this.filter { it.speed < speed }
            allItems.forEach {
                // Strict > keeps the earliest point when two are equally close.
                if (distance > abs(it.speed - speed)) {
                    distance = abs(it.speed - speed)
                    result = it
                }
            }
            return result
        }
    }

    fun calculateBoundTime(bound: SpeedBound, isStart: Boolean): SpeedBound {
        val points = this.points
        // Both lookups use the start speed when isStart is true and the end speed otherwise.
        val lower = points.findNearestPoint(if (isStart) bound.startSpeed else bound.endSpeed, false)
        val upper = points.findNearestPoint(if (isStart) bound.startSpeed else bound.endSpeed, true)
        // Needs a point strictly below and strictly above the target, which also keeps the slope
        // denominator non-zero; a target at or beyond either end of the data yields a null time.
        if (upper != null && lower != null) {
            // Linear interpolation of the time between the two nearest recorded points
            val slope = (upper.timeMillis - lower.timeMillis) / (upper.speed - lower.speed)
            // Example: lower (10, 2000 ms) and upper (20, 4000 ms) give a slope of 200 ms per
            // unit; target 15 gives 200 * 15 + (2000 - 10 * 200) = 3000 ms, returned as 3.0
            // seconds.
            val time = (slope * (if (isStart) bound.startSpeed else bound.endSpeed) +
                    (lower.timeMillis - lower.speed * slope)) / 1000.0f
            // A new SpeedBound is built with the input's other fields, and the input bound is left
            // unchanged.
            return SpeedBound(bound.name, bound.typeMetric, bound.startSpeed, bound.endSpeed, time)
        }
        return SpeedBound(bound.name, bound.typeMetric, bound.startSpeed, bound.endSpeed, null)
    }

    fun loadTimingData() {
        // The three launches are independent, so no order among them is guaranteed, and
        // setItemCount(1) is called without waiting for any of them.
        scope.launch { loadViewState(this@TimingPresenter) }
        scope.launch { selectMode(this@TimingPresenter) }
        scope.launch { sendPresetCommand(this@TimingPresenter) }
        viewState.setItemCount(1)
    }

    override fun onFirstViewAttach() {
        loadTimingData()
    }

    /** The bounds measured by the last stop, shown when the results are opened. */
    var bounds: List<SpeedBound> = emptyList()

    /** The timer counts on the main thread until stopTimer; the stop button is shown meanwhile. */
    fun startTimer() {
        viewState.setItemCount(2)
        // Cancels any earlier loop before starting a new one, so repeated starts replace the loop
        // rather than add another.
        job?.cancel()
        job = scope.launch(Dispatchers.Main) { timerLoop(this@TimingPresenter) }
    }

    /** Stops the timer and measures the bounds from the recorded points. */
    fun stopTimer() {
        job?.cancel()
        // Job.cancel does not wait for the loop to finish, so the calculation can start while the
        // loop is still winding down.
        scope.launch { calculateSpeedBounds(this@TimingPresenter) }
    }

    /** Opens the results of the last measurement. */
    fun showItems() {
        // Sends whatever bounds currently holds, which is an empty list if nothing has been
        // assigned yet.
        viewState.showItems(bounds)
    }

    /**
     * Alias for calculateBoundTime, with the same arguments and result.
     */
    fun interpolateBound(bound: SpeedBound, isStart: Boolean) = calculateBoundTime(bound, isStart)

}
