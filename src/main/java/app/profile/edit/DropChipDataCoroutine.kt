/*
 * Logs the user out through sessionManager. On Success or Failure it clears chip data through
 * bleInteractor, then runs a progress block on the main dispatcher: HideProgress after Success,
 * ClearProgress after Failure. Any other result does nothing.
 */
package app.profile.edit

import com.braleno.monte.presentation.presenter.settings.edit.EditProfilePresenter
import com.peldenia.rschip_network.entity.network.base.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditProfilePresenter.dropChipDataCoroutine() {
    when (sessionManager.logout()) {
        is Result.Success -> {
            bleInteractor.dropChipData()
            withContext(Dispatchers.Main, HideProgress(this@dropChipDataCoroutine, null) as suspend CoroutineScope.() -> Any?)
        }
        is Result.Failure -> {
            bleInteractor.dropChipData()
            withContext(Dispatchers.Main, ClearProgress(this@dropChipDataCoroutine, null) as suspend CoroutineScope.() -> Any?)
        }
        else -> Unit
    }
}
