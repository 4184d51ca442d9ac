/*
 * Picks the splash outcome by applying the saved language first, then branching on the session and
 * the stored vehicle. Each outcome is a coroutine object handed to step, which calls it with the
 * presenter's scope as receiver inside the caller's Main context.
 */
package app.splash

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import profile.TitledLanguage
import com.braleno.monte.presentation.presenter.splash.SplashPresenter

/**
 * Определяет язык и стартовый контент заставки.
 */
internal suspend fun SplashPresenter.splashFlow() {
    // A missing settings record yields a null language, which is still passed to loadLocale.
    val language = settingsInteractor.getSettings()?.language
    withContext(Dispatchers.Main) {
        loadLocale(language)
    }
    // Without a session the splash is hidden and the vehicle is never read.
    if (sessionManager.hasSession().not()) {
        withContext(Dispatchers.Main) { hideSplash() }
        return
    }
    val session = userSessionRepository.getVehicle()
    // A session with no vehicle shows the splash, and one with a vehicle opens it.
    if (session == null) {
        withContext(Dispatchers.Main) { showSplash() }
    } else {
        withContext(Dispatchers.Main) { openSplash() }
    }
}

/** Runs one decompiled step of the splash (a suspend block over the presenter) in this coroutine. */
@Suppress("UNCHECKED_CAST")
private suspend fun SplashPresenter.step(block: Function2<*, *, *>) = (block as suspend CoroutineScope.() -> Any?)(scope)

/**
 * The language is placed in an ObjectRef holder before it reaches LoadLocaleCoroutine.
 */
private suspend fun SplashPresenter.loadLocale(language: TitledLanguage?) =
    step(LoadLocaleCoroutine(Ref.ObjectRef<TitledLanguage?>().apply { element = language }, this, null))

private suspend fun SplashPresenter.hideSplash() = step(HideSplashCoroutine(this, null))

private suspend fun SplashPresenter.showSplash() = step(ShowSplashCoroutine(this, null))

private suspend fun SplashPresenter.openSplash() = step(OpenSplashCoroutine(this, null))
