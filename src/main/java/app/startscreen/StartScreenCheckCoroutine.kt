package app.startscreen

import com.braleno.monte.presentation.presenter.start_screen.StartScreenPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Проверяет авторизацию и определяет контент, который требуется показать.
 */
internal suspend fun StartScreenPresenter.startScreenCheck() {
    if (sessionManager.hasSession()) {
        // The avatar loads in its own coroutine, so resetView runs without waiting for the profile
        // request.
        scope.launch {
            val profileAvatarImage = profileRepository.getProfile()?.avatarId
            withContext(Dispatchers.Main) { loadAvatar(profileAvatarImage) }
        }
        withContext(Dispatchers.Main) { resetView() }
    } else {
        withContext(Dispatchers.Main) { defaultView() }
    }
}

/** Runs one decompiled step of the start screen (a suspend block over the presenter) in this coroutine. */
@Suppress("UNCHECKED_CAST")
internal suspend fun StartScreenPresenter.step(block: Function2<*, *, *>) = (block as suspend CoroutineScope.() -> Any?)(scope)

private suspend fun StartScreenPresenter.loadAvatar(avatarId: Int?) = step(LoadAvatarCoroutine(this, avatarId, null))

private suspend fun StartScreenPresenter.resetView() = step(ResetViewCoroutine(this, null))

private suspend fun StartScreenPresenter.defaultView() = step(DefaultViewCoroutine(this, null))
