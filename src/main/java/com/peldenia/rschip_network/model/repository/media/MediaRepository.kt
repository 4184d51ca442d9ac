/*
 * Fetches and uploads images through MediaApi, with each request wrapped by apiCall from
 * BaseNetworkRepository so callers receive a Result. An upload first turns a local path into a
 * multipart part and then calls the api.
 */
package com.peldenia.rschip_network.model.repository.media

import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.response.media.ImageResponse
import com.peldenia.rschip_network.extension.getMediaType
import com.peldenia.rschip_network.model.data.network.MediaApi
import com.peldenia.rschip_network.model.repository.BaseNetworkRepository
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import java.io.File

class MediaRepository(private val api: MediaApi) : BaseNetworkRepository() {

    /**
     * Width and height are nullable and are passed through unchanged, null included.
     */
    suspend fun getImage(id: String, width: Int?, height: Int?): Result<ResponseBody> {
        return apiCall { api.getImage(id, width, height) }
    }

    suspend fun uploadImage(imagePath: String): Result<ImageResponse> {
        return apiCall {
            // The File is built inside the apiCall lambda, so preparing the body runs as part of
            // the same call that produces the Result.
            val file = File(imagePath)
            val fileName = file.name
            // The content type comes from the getMediaType extension on the file. OkHttp's
            // asRequestBody reads the file when the body is written rather than loading it up
            // front.
            val fileRequestBody = file.asRequestBody(file.getMediaType())
            // Sent as the "image" form-data part, with the file's name as filename
            val filePart = MultipartBody.Part.createFormData(
                "image",
                filename = fileName,
                fileRequestBody
            )
            api.uploadImage(filePart)
        }
    }
}
