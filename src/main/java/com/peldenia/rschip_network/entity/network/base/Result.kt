/*
 * Only Success carries data; the other cases are Result<Nothing>, so each fits any Result<T>, and
 * a when over all four needs no else.
 */
package com.peldenia.rschip_network.entity.network.base

/**
 * Outcome of a backend call as BaseNetworkRepository.apiCall reports it: a parsed body, an HTTP
 * error, a lost connection, or any other exception.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Failure(val error: Error) : Result<Nothing>()

    data class InternetConnectionError(val exception: Exception) : Result<Nothing>()

    data class Exclusion(val exception: Exception) : Result<Nothing>()
}
