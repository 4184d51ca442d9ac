package app.startscreen

import com.bumptech.glide.e_2
import com.braleno.monte.presentation.presenter.start_screen.StartScreenPresenter
import kotlinx.coroutines.launch

/**
 * Проверяет авторизацию и определяет контент, который требуется показать.
 */
internal suspend fun StartScreenPresenter.startScreenCheck() {
    if (sessionManager.hasSession()) {
        // The avatar loads in its own coroutine, so resetView runs without waiting for the profile
        // request.
        scope.launch {
            val profileAvatarImage = profileRepository.getProfile()?.avatarId
            e_2.z { loadAvatar(profileAvatarImage) }
        }
        e_2.z { resetView() }
    } else {
        e_2.z { defaultView() }
    }
}
