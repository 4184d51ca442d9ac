/*
 * Turns the recorded speed points into timings for a fixed set of speed ranges, then clears the
 * points and stores the ranges on the presenter. Each range is first timed from a matching pair of
 * points. Ranges with no such pair are filled from presenter.interpolateBound and marked
 * approximate.
 */
package timing

import android.util.Log
import com.braleno.monte.entity.ui.home.timing.SpeedBound
import com.braleno.monte.entity.ui.home.timing.SpeedMetric
import com.braleno.monte.presentation.presenter.timing.TimingPresenter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun calculateSpeedBounds(presenter: TimingPresenter) {

    val speedBoundList = arrayListOf(
        SpeedBound("0-60 km/h", SpeedMetric.KM_H, 0f, 16.7f, null),
        SpeedBound("0-100 km/h", SpeedMetric.KM_H, 0f, 27.8f, null),
        SpeedBound("0-150 km/h", SpeedMetric.KM_H, 0f, 41.7f, null),
        SpeedBound("30-50 km/h", SpeedMetric.KM_H, 8.3f, 13.9f, null),
        SpeedBound("50-70 km/h", SpeedMetric.KM_H, 13.9f, 19.4f, null),
        SpeedBound("0-60 miles/h", SpeedMetric.MIL_H, 0f, 26.82f, null),
        SpeedBound("1/4 miles/h", SpeedMetric.MIL_H, 0f, 0.1118f, null),
        SpeedBound("1/8 miles/h", SpeedMetric.MIL_H, 0f, 0.0558f, null)
    )

    // A recorded point matches a bound speed within +/- 1.95
    val points = presenter.points
    for (bound in speedBoundList) {
        // Takes the first point in recording order whose speed lies strictly within 1.95 of the
        // start; for a start of 8.3 that is above 6.35 and below 10.25.
        val first =
            points.firstOrNull { it.speed > bound.startSpeed - 1.95f && it.speed < bound.startSpeed + 1.95f }
        if (first != null) {
            // The end search starts at the start point itself, so the end can never precede it,
            // and one point can serve as both ends.
            val second = points.subList(points.indexOf(first), points.size)
                .firstOrNull { it.speed > bound.endSpeed - 1.95f && it.speed < bound.endSpeed + 1.95f }
            if (second != null) {
                bound.startSpeed = first.speed
                bound.endSpeed = second.speed
                // The stored value is in seconds: points at 2000 and 5500 ms give 3.5.
                bound.timeMillis = (second.timeMillis - first.timeMillis) / 1000F
            }
        }
    }

    val filter = speedBoundList.filter { it.timeMillis == null }
    for (speedBound in filter) {
        val startBound = presenter.interpolateBound(speedBound, true)
        val endMillis = presenter.interpolateBound(speedBound, false).timeMillis
        // A missing interpolated time counts as 0.
        speedBound.timeMillis = (endMillis ?: 0f) - (startBound.timeMillis ?: 0f)
        speedBound.isApprox = true
    }

    points.forEach { Log.e("bound", "${it.toString()}") }
    // Points are cleared only after both passes.
    points.clear()

    coroutineScope { applyBounds(presenter, speedBoundList) }

}

/** The measured bounds are kept for the results, which the screen now offers. */
internal suspend fun applyBounds(presenter: TimingPresenter, bounds: List<SpeedBound>) {
    presenter.bounds = bounds
    withContext(Dispatchers.Main) { presenter.viewState.setItemCount(3) }
}
