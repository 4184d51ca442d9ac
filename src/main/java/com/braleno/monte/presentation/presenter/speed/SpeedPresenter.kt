/*
 * Keeps trip figures and the metric and imperial unit entries for a speed screen, and pushes them
 * to a DataView. Each view attach launches SpeedStartCoroutine on the presenter scope. The
 * companion functions take the presenter as an argument and read profile settings to set each
 * unit's dpi and label and the shared unitFactor, then hand off to the matching step coroutine.
 * convertSpeed reads unitFactor, so imperial output needs applyUnitFactor to have run first. reset
 * zeroes the figures and cancels job.
 */
package com.braleno.monte.presentation.presenter.speed

import android.content.res.Resources
import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import util.TimeFormatter.formatTime as formatValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import moxy.InjectViewState
import app.coroutine.SettingsInteractor
import speedtasks.ShowUnitLabelsCoroutine
import speedtasks.ShowUnitsCoroutine
import speed.coroutines.SpeedStartCoroutine
import speedtasks.SpeedUpdateCoroutine
import speedtasks.UnitFallbackCoroutine
import speedunits.ImperialUnit
import speedunits.MetricUnit
import app.mvp.DataView

@InjectViewState
class SpeedPresenter(
    val settingsInteractor: SettingsInteractor,
    val resources: Resources
) : BaseMvpPresenter<DataView>() {

    /**
     * Both entries are shown by onFirstViewAttach and changed in place by loadUnits,
     * loadUnitLabels and reset.
     */
    val units = listOf(
        MetricUnit(),
        ImperialUnit()
    )

    /**
     * Metres per display unit: applyUnitFactor stores one of these two constants in unitFactor,
     * and convertSpeed compares against the same fields.
     */
    val metersPerKilometer = 1000f
    val metersPerMile = 1609.34f
    val secondsPerHour = 3600f

    var maxSpeed = 0f
    var averageSpeed = 0f
    var distance = 0f
    var elapsedTime = 0f
    /** Stop time in milliseconds, counted by the waiting timer of logicChangeAcceleration. */
    var topSpeed = 0f

    var job: Job? = null
    /**
     * Starts at 1f, which matches neither distance constant, so convertSpeed falls through to km/h
     * until applyUnitFactor picks a unit.
     */
    var unitFactor = 1f

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState?.showItems(units)
    }

    override fun attachView(view: DataView?) {
        super<BaseMvpPresenter>.attachView(view)
        // Runs on every attach, not only the first, so each re-attach starts SpeedStartCoroutine
        // again in scope.
        scope.launch(block = SpeedStartCoroutine(this))
    }


    fun reset() {
        distance = 0f
        elapsedTime = 0f
        averageSpeed = 0f
        maxSpeed = 0f
        topSpeed = 0f
        // Cancelling comes after the zeroing and stops the running job, if there is one; a null
        // job is skipped.
        job?.cancel()
        units.forEach { it.samplesPerSecond = 0 }
        viewState.updateSpeed()
        // averageSpeed and distance are already 0 here, so both formatValue calls format 0.
        viewState.showMessage(formatValue(averageSpeed.toLong()))
        viewState.updateDataView(formatValue(distance.toLong()), 0, 0)
    }

    companion object {
        /**
         * Settings are read again for each unit, and a missing profile or dpi gives 160.
         * coroutineScope then suspends until ShowUnitsCoroutine and its children finish.
         */
        suspend fun loadUnits(presenter: SpeedPresenter) {
            // Apply dpi
            presenter.units.forEach { unit ->
                unit.dpi = presenter.settingsInteractor.getProfileSettings()?.dpi?.toInt() ?: 160
            }
            coroutineScope(ShowUnitsCoroutine(presenter))
        }

        suspend fun loadUnitLabels(presenter: SpeedPresenter) {
            presenter.units.forEach { unit ->
                val selected = presenter.settingsInteractor.getProfileSettings()?.speedUnit
                // The setting is compared against localized resource strings. Imperial gives
                // imperial_label, while metric, null or any other value all give
                // metrics_km_in_h_small, and every unit gets the same label.
                unit.label = when (selected) {
                    presenter.resources.getString(R.string.metric) -> presenter.resources.getString(R.string.metrics_km_in_h_small)
                    presenter.resources.getString(R.string.imperial) -> presenter.resources.getString(R.string.imperial_label)
                    else -> presenter.resources.getString(R.string.metrics_km_in_h_small)
                }
            }
            coroutineScope(ShowUnitLabelsCoroutine(presenter))
        }

        suspend fun applyUnitFactor(presenter: SpeedPresenter) {
            val unitName = presenter.settingsInteractor.getProfileSettings()?.speedUnit
            // With no else branch, a non-null name that matches neither string leaves unitFactor
            // unchanged; only a null name runs UnitFallbackCoroutine.
            when {
                unitName == presenter.resources.getString(R.string.metric) ->
                    presenter.unitFactor = presenter.metersPerKilometer
                unitName == presenter.resources.getString(R.string.imperial) ->
                    presenter.unitFactor = presenter.metersPerMile
                unitName == null ->
                    coroutineScope(UnitFallbackCoroutine(presenter))
            }
            // Runs in every case, after any fallback has finished, since coroutineScope waits for
            // its block.
            coroutineScope(SpeedUpdateCoroutine(presenter))
        }

        /**
         * Treats value as metres per second: it is divided into km or miles, multiplied by seconds
         * per hour, then truncated. For 10f, metric gives 10/1000*3600 = 36 and imperial gives
         * 10/1609.34*3600 ≈ 22.37, so 22.
         */
        fun convertSpeed(presenter: SpeedPresenter, value: Float): Int {
            return when {
                // Exact float equality holds when unitFactor was copied from these same fields, as
                // applyUnitFactor does.
                presenter.unitFactor == presenter.metersPerKilometer ->
                    ((value / presenter.metersPerKilometer) * presenter.secondsPerHour).toInt()
                presenter.unitFactor == presenter.metersPerMile ->
                    ((value / presenter.metersPerMile) * presenter.secondsPerHour).toInt()
                else ->
                    ((value / presenter.metersPerKilometer) * presenter.secondsPerHour).toInt()
            }
        }
    }



}
