package com.peldenia.rschip_network.provider.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class EmptyBodyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // 204/205 responses are turned into 200 so that converters get a body to read
        if (response.isSuccessful &&
            (response.code == 204 ||
                    response.code == 205)
        ) {
            // A known length, including 0, keeps the original body and only the code changes. A
            // null body or unknown length (-1) gets an empty text/plain body.
            if ((response.body?.contentLength() ?: -1L) >= 0L) {
                return response.newBuilder()
                    .code(200)
                    .build()
            }
            // No known body length: supply an empty text body
            return response.newBuilder()
                .code(200)
                .body("".toResponseBody("text/plain".toMediaType()))
                .build()
        }

        return response
    }
}
