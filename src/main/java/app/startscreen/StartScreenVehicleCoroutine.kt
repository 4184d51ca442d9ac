package app.startscreen

import com.bumptech.glide.e_2
import com.braleno.monte.presentation.presenter.start_screen.StartScreenPresenter

/**
 * Запрашивает автомобиль пользователя и показывает его.
 */
internal suspend fun StartScreenPresenter.startScreenVehicle() {
    // Without a session the empty state is shown and no vehicle is requested.
    if (sessionManager.hasSession().not()) {
        e_2.z { showEmptyState() }
        return
    }
    val vehicle = userSessionRepository.getVehicle()
    e_2.z { showVehicle(vehicle) }
}
