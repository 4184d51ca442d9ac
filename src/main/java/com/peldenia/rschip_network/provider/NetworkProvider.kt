/*
 * Builds the app's network stack by hand. provideMoshi and provideOkHttpClient come first,
 * provideRetrofit then joins their results to the backend base address, and each
 * provide...ApiService function turns that Retrofit into one service interface. Every request
 * passes through the client's interceptors, and any HTTP log lines reach Android's log under the
 * tag "OkHttp" through logMessage.
 */
package com.peldenia.rschip_network.provider

import android.util.Log
import com.squareup.moshi.Moshi
import com.peldenia.rschip_network.entity.network.response.auth.SessionDto
import com.peldenia.rschip_network.model.data.network.AuthApi
import com.peldenia.rschip_network.model.data.network.CatalogApi
import com.peldenia.rschip_network.model.data.network.CatalogDeprecatedApi
import com.peldenia.rschip_network.model.data.network.ChipApi
import com.peldenia.rschip_network.model.data.network.MediaApi
import com.peldenia.rschip_network.model.data.network.ProfileApi
import com.peldenia.rschip_network.model.data.network.SupportApi
import com.peldenia.rschip_network.model.data.network.VehicleApi
import com.peldenia.rschip_network.model.data.network.WebsiteApi
import com.peldenia.rschip_network.provider.interceptor.AuthHeaderInterceptor
import com.peldenia.rschip_network.provider.interceptor.EmptyBodyInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Base address of the backend: the system property monte.backend.url where set (tests and the
 * start command point it at the stand-in in stubs/), else the address the code names.
 */
fun backendUrl(defaultUrl: String): String = System.getProperty("monte.backend.url") ?: defaultUrl

/**
 * Serves as the sink handed to HttpLoggingInterceptor, so every line it logs goes to Log.d.
 */
fun logMessage(message: String) {
    logOkHttp(message)
}

private fun logOkHttp(message: String) {
    Log.d("OkHttp", message)
}

/**
 * Despite its general name, this returns the AuthApi service.
 */
fun provideApiService(retrofit: Retrofit): AuthApi {
    return retrofit.create(AuthApi::class.java)
}

fun provideCatalogApiService(retrofit: Retrofit): CatalogApi {
    return retrofit.create(CatalogApi::class.java)
}

fun provideCatalogDeprecatedApiService(retrofit: Retrofit): CatalogDeprecatedApi {
    return retrofit.create(CatalogDeprecatedApi::class.java)
}

fun provideChipApiService(retrofit: Retrofit): ChipApi {
    return retrofit.create(ChipApi::class.java)
}

fun provideMediaApiService(retrofit: Retrofit): MediaApi {
    return retrofit.create(MediaApi::class.java)
}

fun provideMoshi(): Moshi {
    return Moshi.Builder().build()
}

/**
 * Interceptors run in the order they are added. The auth header is set before the request reaches
 * the logger. On the way back, EmptyBodyInterceptor rewrites 204/205 responses before the logger
 * sees them.
 */
fun provideOkHttpClient(session: SessionDto): OkHttpClient {

    // Connecting and reading each get up to 60 seconds before the call fails.
    val builder = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
    // The interceptor keeps this session and reads its token again on every request.
    val authHeaderInterceptor = AuthHeaderInterceptor(session)
    builder.addInterceptor(authHeaderInterceptor)
    val networkLogInterceptor = HttpLoggingInterceptor(::logMessage)
    // At NONE the logger passes traffic through without writing anything, so logMessage is never
    // called. Raise the level to see traffic.
    networkLogInterceptor.level = HttpLoggingInterceptor.Level.NONE
    builder.addInterceptor(networkLogInterceptor)
    val emptyBodyInterceptor = EmptyBodyInterceptor()
    builder.addInterceptor(emptyBodyInterceptor)
    return builder.build()
}

fun provideProfileApiService(retrofit: Retrofit): ProfileApi {
    return retrofit.create(ProfileApi::class.java)
}

fun provideRetrofit(
    client: OkHttpClient,
    moshi: Moshi
): Retrofit {
    // Retrofit rejects a base URL whose path does not end in "/". A value set in monte.backend.url
    // needs that trailing slash too.
    val builder = Retrofit.Builder()
        .baseUrl(backendUrl("https://service.example/"))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(client)
        .build()

    return builder
}

fun provideSupportApiService(retrofit: Retrofit): SupportApi {
    return retrofit.create(SupportApi::class.java)
}

fun provideVehicleApiService(retrofit: Retrofit): VehicleApi {
    return retrofit.create(VehicleApi::class.java)
}

fun provideWebSiteApiService(retrofit: Retrofit): WebsiteApi {
    return retrofit.create(WebsiteApi::class.java)
}
