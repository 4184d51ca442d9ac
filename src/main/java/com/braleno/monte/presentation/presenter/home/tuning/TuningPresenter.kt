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
		scope.launch { ChipResolveJob(this@TuningPresenter) }
		scope.launch { ChipLoadJob(this@TuningPresenter) }
		scope.launch { ChipModeLoadJob(this@TuningPresenter) }
		scope.launch { StartupJob(this@TuningPresenter) }
		scope.launch { VehicleLoadJob(this@TuningPresenter) }
	}

	override fun onFirstViewAttach() {
		startLoading()
	}
}
