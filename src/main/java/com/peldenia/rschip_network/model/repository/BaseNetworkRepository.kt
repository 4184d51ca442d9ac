/*
 * Turns a suspend Retrofit call into a Result, so repositories that extend this class report
 * outcomes as values instead of throwing.
 */
package com.peldenia.rschip_network.model.repository

import com.peldenia.rschip_network.entity.network.base.Error
import com.peldenia.rschip_network.entity.network.base.Result
import retrofit2.Response
import java.net.ConnectException
import java.net.UnknownHostException

open class BaseNetworkRepository {

    open suspend fun <T> apiCall(call: suspend () -> Response<T>): Result<T> {
        return try {
            val response = call.invoke()
            // raw HTTP response
            val raw = response.raw()
            val isSuccessful = raw.isSuccessful

            if (isSuccessful) {
                // The body is asserted non-null, so a null body throws here, is caught below and
                // comes back as Exclusion.
                Result.Success(response.body()!!)
            } else {
                // Any non-2xx status, for example 404, gives Failure with the status code and
                // message from the raw response.
                Result.Failure(Error(raw.code, raw.message))
            }
        } catch (e: Exception) {
            // Only ConnectException and UnknownHostException count as connection errors, and any
            // other exception becomes Exclusion.
            if (e is ConnectException || e is UnknownHostException) {
                Result.InternetConnectionError(e)
            } else {
                Result.Exclusion(e)
            }
        }
    }
}
