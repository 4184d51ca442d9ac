/*
 * Gives access to images: avatar ids become full image addresses locally, while fetching and
 * uploading are passed straight to MediaRepository as suspend calls.
 */
package com.peldenia.rschip_network.model.interactors.media

import okhttp3.ResponseBody
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.response.media.ImageResponse
import com.peldenia.rschip_network.model.repository.media.MediaRepository
import com.peldenia.rschip_network.provider.backendUrl

class MediaInteractor(private val repository: MediaRepository) {
    /**
     * Builds a string only, with no network call, by appending the image path for the id to
     * whatever backendUrl returns.
     */
    fun getAvatarById(avatarId: String): String {
        val url = "/api/v1/image/$avatarId"
        return backendUrl("https://shop.example/") + url
    }

    suspend fun getImage(id : String, width : Int?, height : Int?): Result<ResponseBody> = repository.getImage(id, width, height)

    suspend fun uploadImage(image: String): Result<ImageResponse> = repository.uploadImage(image)
}
