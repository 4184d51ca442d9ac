package com.braleno.monte.presentation.presenter.home.tuning

import app.coroutine.SettingsInteractor
import kotlinx.coroutines.Job
import coroutines.steps.ProfileRepository
import coroutines.steps.UserSessionRepository
import tuningdata.TuningRepository
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import com.peldenia.rschip_ble.BleInteractor
import kotlinx.coroutines.launch
import moxy.InjectViewState
import app.view.status.TuningView
import tuning.ChipLoadJob
import tuning.ChipModeLoadJob
import tuning.ChipResolveJob
import tuning.StartupJob
import tuning.VehicleLoadJob
import tuning.CountLoadJob
import tuning.DropChipDataJob
import tuning.TuningStartJob
import tuning.tuningStepThenShow
import tuning.tuningModeCheck
import com.braleno.monte.entity.db.profile.Chip
import com.braleno.monte.entity.db.profile.Vehicle
import com.peldenia.rschip_network.entity.network.response.profile.ChipDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.util.Calendar

/**
 * All five loaders receive this presenter and start on the first view attach. They are not
 * repeated when a view reattaches.
 */
@InjectViewState
class TuningPresenter(
	val tuningRepository: UserSessionRepository,
	val tuningStore: TuningRepository,
	val carRepository: ProfileRepository,
	val bleInteractor: BleInteractor,
	val preferences: SettingsInteractor
) : BaseMvpPresenter<TuningView>() {

	var job: Job? = null

	/**
	 * Each job gets its own launch, so none waits for another. Any order the jobs need must be
	 * kept inside them. Calling this twice starts a second set.
	 */
	fun startLoading() {
		scope.launch { ChipResolveJob() }
		scope.launch { ChipLoadJob() }
		scope.launch { ChipModeLoadJob() }
		scope.launch { StartupJob() }
		scope.launch { VehicleLoadJob() }
	}

	override fun onFirstViewAttach() {
		startLoading()
	}

	/** The demo button leaves the demo: the demo chip's data is dropped and the screen reloads. */
	fun setDemoMode() {
		scope.launch { DropChipDataJob() }
	}

	/** Shows the tuning screen's two lists. */
	suspend fun tuningLoading() = TuningStartJob()

	/** Shows the fine tuning step reached so far. */
	suspend fun countLoading() = CountLoadJob()

	/** Opens the fine tuning preview, where a fine tuning begins. */
	fun begin() {
		viewState.goToInitial()
	}

	/** The final adjustment is confirmed: step 1 is stored and shown. */
	suspend fun stepThenShow() = scope.tuningStepThenShow(this, 1)

	// The steps the tuning jobs run on the main thread once their data is loaded.

	/** The active chip's name and serial number go on the mode widget. */
	fun ApplyResolvedChipJob(chip: Chip?) {
		viewState.setChipInfoOnWidget(chip?.name.orEmpty(), chip?.serialNumber.orEmpty())
	}

	/** A demo chip offers the button that leaves the demo. */
	fun ApplyChipJob(chip: Chip?) {
		if (chip?.name == "Monte GT Demo") {
			viewState.setDemoMode()
		}
	}

	/** The mode the backend reports for the chip replaces the one shown. */
	fun ApplyChipDtoJob(chip: ChipDto?) {
		chip?.mode?.let { viewState.showTitle(it) }
	}

	fun ApplyVehicleJob(vehicle: Vehicle?) {
		viewState.showSubtitle(vehicle?.name.orEmpty())
	}

	fun ApplyCountJob(count: Int) {
		viewState.setProgress(count)
	}

	/** The chip's mode is shown before it is checked against the backend. */
	fun chipLoadStep(mode: String) {
		viewState.showTitle(mode)
	}

	/** Starts watching a fine tuning in progress. */
	fun ReloadJob() {
		scope.launch { tuningModeCheck(this@TuningPresenter) }
	}

	/** After the chip's data is dropped the screen loads again. */
	fun ReloadTuningJob() = startLoading()

	/** Shows the vehicle and settings items and the news. */
	suspend fun ResetTuningJob() {
		viewState.showItems(tuningStore.getItems())
		viewState.showList(tuningStore.getNews())
	}

	fun tuningRetryTask() {
		viewState.onFineNotProcess()
	}

	fun tuningDisplayUpdate(step: Int) {
		viewState.setProgress(step)
	}

	/** The chip is reset for a new mode: pairing starts again with the same vehicle. */
	fun vehicleResetTask(vehicle: Vehicle?) {
		viewState.setVehicle(vehicle)
	}

	/**
	 * Fine tuning runs 12 s from its begin time, or 1.2 s once the calibration began more than 120 s
	 * ago; until then it shows as in progress, after that as complete.
	 */
	fun calibrationCollector() = FlowCollector<Long?> { calibrationBegin ->
		val now = Calendar.getInstance().timeInMillis
		val baseTime = if (now - (calibrationBegin ?: 0L) > 120 * 1000) 1200L else 12 * 1000L
		val doneTime = now - (bleInteractor.getFineTuningBeginTime().firstOrNull() ?: now)
		withContext(Dispatchers.Main) {
			if (doneTime * 100 / baseTime <= 100) viewState.onFineTuningProgress() else viewState.onFineTuningComplete()
		}
	}
}
