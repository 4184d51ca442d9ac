package com.peldenia.rschip_network.model.repository

import com.peldenia.rschip_network.entity.network.base.Error
import com.peldenia.rschip_network.entity.network.base.Result
import t8.Q_2
import java.net.ConnectException
import java.net.UnknownHostException

open class BaseNetworkRepository {

    /**
     * Turns every outcome into a Result rather than throwing.
     */
    open suspend fun <T> apiCall(call: suspend () -> Q_2<T>): Result<T> {
        return try {
            val response = call.invoke()
            // raw HTTP response
            val raw = response.a
            val isSuccessful = raw.b()

            if (isSuccessful) {
                // A null body here throws, and the catch below reports it as Exclusion.
                Result.Success(response.b!!)
            } else {
                Result.Failure(Error(raw.o, raw.n))
            }
        } catch (e: Exception) {
            // Only these two exception types count as connectivity loss.
            if (e is ConnectException || e is UnknownHostException) {
                Result.InternetConnectionError(e)
            } else {
                Result.Exclusion(e)
            }
        }
    }
}
