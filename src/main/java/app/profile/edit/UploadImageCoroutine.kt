/*
 * Uploads the image at filePath, then requests the image back using the id the upload returned.
 * Only when both calls succeed does it store that id through setChipId and load the avatar on the
 * main dispatcher. Every other outcome is logged, except an upload Failure, which is ignored.
 */
package app.profile.edit

import android.util.Log
import com.braleno.monte.presentation.presenter.settings.edit.EditProfilePresenter
import com.peldenia.rschip_network.entity.network.base.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditProfilePresenter.uploadImageCoroutine(filePath: String) {
    when (val result = mediaInteractor.uploadImage(filePath)) {
        is Result.Success -> {
            val imageId = result.data.id

            // A null id is passed on as an empty string instead of skipping the request.
            when (val imageData = mediaInteractor.getImage(imageId ?: "", null, null)) {
                is Result.Success -> {
                    // The id comes from the upload result. A missing id becomes 0, and toInt
                    // throws NumberFormatException for any id that is not a decimal integer.
                    val id = (result.data.id ?: "0").toInt()
                    profileRepository.setChipId(id)
                    withContext(Dispatchers.Main, LoadAvatar(null, this@uploadImageCoroutine, result) as suspend CoroutineScope.() -> Any?)
                }
                is Result.Failure -> {
                    Log.e("upload message", result.data.toString())
                }
                is Result.Exclusion -> {
                    Log.e("upload message", imageData.exception.message, imageData.exception)
                }
                is Result.InternetConnectionError -> {
                    Log.e("internet connection error", imageData.exception.message, imageData.exception)
                }
            }
        }
        is Result.Failure -> {
        }
        is Result.Exclusion -> {
            Log.e("upload message", result.exception.message, result.exception)
        }
        is Result.InternetConnectionError -> {
            Log.e("internet connection error", result.exception.message, result.exception)
        }
    }
}
