/*
 * Reads the vehicle in the calling coroutine's context, then switches to the main dispatcher to
 * run PlaceholderVehicleCoroutine.
 */
package presenter.auth

import com.braleno.monte.presentation.presenter.auth.placeholder.AuthPlaceholderPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Started when the placeholder's loading bar has run: reads the signed-in user's vehicle and
 * shows it (PlaceholderVehicleCoroutine) on the main thread.
 */
class AuthPlaceholderLaunchLambda(val presenter: AuthPlaceholderPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vehicle = presenter.placeholderInteractor.getVehicle()
        withContext(Dispatchers.Main) {
            @Suppress("UNCHECKED_CAST")
            (PlaceholderVehicleCoroutine(presenter, vehicle, null) as suspend CoroutineScope.() -> Any?)(this)
        }
    }
}
