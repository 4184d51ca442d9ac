package com.peldenia.rschip_network.model.interactors.media

import L7.F_2
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.response.media.ImageResponse
import com.peldenia.rschip_network.model.repository.media.MediaRepository

class MediaInteractor(private val repository: MediaRepository) {
    /**
     * Builds the address string locally; no request is made and the repository is not used.
     */
    fun getAvatarById(avatarId: String): String {
        val url = "/api/v1/image/$avatarId"
        return "https://shop.example/" + url
    }

    suspend fun getImage(id : String, width : Int?, height : Int?): Result<F_2> = repository.getImage(id, width, height)

    suspend fun uploadImage(image: String): Result<ImageResponse> = repository.uploadImage(image)
}
