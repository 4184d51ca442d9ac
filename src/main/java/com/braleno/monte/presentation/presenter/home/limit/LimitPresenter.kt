/*
 * Reads the profile settings to prepare a speed-limit screen. It handles a maximum speed value,
 * the limit with its unit name, and the factor that turns metres per second into km/h or mph.
 * attachView runs the three apply steps in order in one coroutine, and each reads the settings
 * again and switches to Main for view work. The last step ends with reset, which zeroes the trip
 * values, cancels job and sends zeros to the view.
 */
package com.braleno.monte.presentation.presenter.home.limit

import android.content.res.Resources
import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import limit.CopyLimitLambda
import limit.ShowLimitTextLambda
import limit.ShowSpeedLambda
import limitview.ItemView
import moxy.InjectViewState
import app.coroutine.SettingsInteractor
import util.TimeFormatter

@InjectViewState
class LimitPresenter(
	val repository: SettingsInteractor,
	val resources: Resources
) : BaseMvpPresenter<ItemView>() {

	var distance = 0f
	var totalDistance = 0f
	var maxSpeed = 0f
	var currentSpeed = 0f
	var averageSpeed = 0f

	var job: Job? = null

	/**
	 * Metres per selected unit; the starting 1 is treated as km by convertSpeed.
	 */
	var unitFactor: Float = 1f

	val KM_TO_METER = 1000f
	val MILE_TO_METER = 1609.34f
	val HOUR_TO_SECOND = 3600f

	/**
	 * Stays 60 until applyDisplaySettings reads the description.
	 */
	var speedLimit = 60

	suspend fun applyMaxSpeed() {
		val data = repository.getProfileSettings()
		// dpi is used as the maximum speed; with no settings or no dpi the value is 160.
		val maxSpeedValue = data?.dpi?.toInt() ?: 160
		withContext(Dispatchers.Main) { ShowSpeedLambda(this@LimitPresenter, maxSpeedValue, null).invokeSuspend(Unit) }
	}

	suspend fun applyDisplaySettings() {
		val data = repository.getProfileSettings()
		// A missing or non-numeric description leaves the limit at 60.
		speedLimit = data?.description?.toIntOrNull() ?: 60

		val speedUnit = data?.speedUnit
		// The stored unit is compared with the localized kmh and mph strings, and any other value,
		// null included, shows the km name.
		val limitMetricResId = when (speedUnit) {
			resources.getString(R.string.kmh) -> R.string.kmh_name
			resources.getString(R.string.mph) -> R.string.mph_name
			else -> R.string.kmh_name
		}

		val limitMetric = resources.getString(limitMetricResId);
		withContext(Dispatchers.Main) { ShowLimitTextLambda(this@LimitPresenter, limitMetric, null).invokeSuspend(Unit) }
	}

	suspend fun applyUnitScale() {
		val data = repository.getProfileSettings()
		val speedUnit = data?.speedUnit
		// An unrecognized non-null unit keeps the previous factor, and null falls back to km;
		// reset runs in every case.
		when {
			speedUnit == resources.getString(R.string.kmh) -> unitFactor = KM_TO_METER
			speedUnit == resources.getString(R.string.mph) -> unitFactor = MILE_TO_METER
			speedUnit == null -> {
				withContext(Dispatchers.Main) { CopyLimitLambda(this@LimitPresenter, null).invokeSuspend(Unit) }
			}
		}
		withContext(Dispatchers.Main) {
			reset()
		}
	}

	// Converts metres per second into the selected unit per hour
	fun convertSpeed(rpm: Float): Int {
		// when compares unitFactor with the constants by equality and toInt truncates. 10 m/s
		// gives 10 / 1000 * 3600 = 36 for km, and 10 / 1609.34 * 3600 ≈ 22.37, so 22, for miles.
		return when (unitFactor) {
			KM_TO_METER -> (rpm / KM_TO_METER * HOUR_TO_SECOND).toInt()
			MILE_TO_METER -> (rpm / MILE_TO_METER * HOUR_TO_SECOND).toInt()
			else -> (rpm / KM_TO_METER * HOUR_TO_SECOND).toInt()
		}
	}

	override fun attachView(view: ItemView?) {
		super.attachView(view)
		// Each attach launches the steps again, and they run one after another.
		scope.launch {
			applyMaxSpeed()
			applyDisplaySettings()
			applyUnitScale()
		}
	}

	fun reset() {
		distance = 0f
		totalDistance = 0f
		maxSpeed = 0f
		currentSpeed = 0f
		averageSpeed = 0f
		// Cancels whatever job holds, and the field keeps the cancelled reference.
		val job = this.job
		job?.cancel()
		viewState.setSpeedValueHighlighted(0, false)
		// totalDistance and maxSpeed were just zeroed, so both formatted times come from 0.
		viewState.setStopTime(TimeFormatter.formatTime(totalDistance.toLong()))
		viewState.setDriveStats(TimeFormatter.formatTime(maxSpeed.toLong()), 0, 0)
	}

}
