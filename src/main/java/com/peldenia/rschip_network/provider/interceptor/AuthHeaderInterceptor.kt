/*
 * Sends each request on with an "Authorization: Token <token>" header when the session holds a
 * token. When the token is null, the request goes unchanged.
 */
package com.peldenia.rschip_network.provider.interceptor

import com.peldenia.rschip_network.entity.network.response.auth.SessionDto
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthHeaderInterceptor(private val session: SessionDto) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()

        val builder: Request.Builder = originalRequest.newBuilder()
        session.token?.let {
            // header() replaces any Authorization value the request already had rather than adding
            // a second one.
            builder.header("Authorization", "Token $it")
        }

        val newRequest: Request = builder.build()

        return chain.proceed(newRequest)
    }
}
