package com.peldenia.rschip_network.entity.network.base

/**
 * HTTP status code and status message of a response that was not successful.
 */
data class Error(
    val statusCode: Int?,
    val message: String?,
)
