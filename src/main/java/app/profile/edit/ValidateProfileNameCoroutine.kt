/*
 * Checks the current name through profileRepository. On Failure it shows an error toast on the
 * main dispatcher. Success and any other result leave the screen unchanged.
 */
package app.profile.edit

import com.braleno.monte.presentation.presenter.settings.edit.EditProfilePresenter
import com.peldenia.rschip_network.entity.network.base.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditProfilePresenter.validateProfileNameCoroutine() {
    when (val result = profileRepository.validateName(name)) {
        is Result.Success -> {

        }
        is Result.Failure -> {
            withContext(Dispatchers.Main, ShowErrorToast(null, this@validateProfileNameCoroutine, result) as suspend CoroutineScope.() -> Any?)
        }
        else -> Unit
    }
}
