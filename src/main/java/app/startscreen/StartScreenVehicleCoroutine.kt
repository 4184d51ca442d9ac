/*
 * Shows the start-screen vehicle, or an empty state when there is no session. Each UI step
 * switches to the main dispatcher.
 */
package app.startscreen

import com.braleno.monte.entity.db.profile.Vehicle
import com.braleno.monte.presentation.presenter.start_screen.StartScreenPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Запрашивает автомобиль пользователя и показывает его.
 */
internal suspend fun StartScreenPresenter.startScreenVehicle() {
    if (sessionManager.hasSession().not()) {
        withContext(Dispatchers.Main) { showEmptyState() }
        return
    }
    // The vehicle may be null and is passed to showVehicle unchanged.
    val vehicle = userSessionRepository.getVehicle()
    withContext(Dispatchers.Main) { showVehicle(vehicle) }
}

private suspend fun StartScreenPresenter.showEmptyState() = step(ShowEmptyStateCoroutine(this, null))

private suspend fun StartScreenPresenter.showVehicle(vehicle: Vehicle?) = step(ShowVehicleCoroutine(this, vehicle, null))
