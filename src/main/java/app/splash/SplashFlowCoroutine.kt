package app.splash

import com.bumptech.glide.e_2
import com.braleno.monte.presentation.presenter.splash.SplashPresenter

/**
 * Определяет язык и стартовый контент заставки.
 */
internal suspend fun SplashPresenter.splashFlow() {
    val language = settingsInteractor.getSettings()?.language
    e_2.z {
        loadLocale(language)
    }
    // Without a session the splash is hidden and the vehicle is never requested.
    if (sessionManager.hasSession().not()) {
        e_2.z { hideSplash() }
        return
    }
    val session = userSessionRepository.getVehicle()
    // A missing vehicle shows the splash.
    if (session == null) {
        e_2.z { showSplash() }
    } else {
        e_2.z { openSplash() }
    }
}
