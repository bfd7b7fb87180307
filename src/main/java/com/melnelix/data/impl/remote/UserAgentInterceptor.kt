/*
 * Builds the header value once, on the first request, and sets it on each request, replacing any
 * User-Agent already there.
 */
package com.melnelix.data.impl.remote

import android.content.Context
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Names the app, its version and the device in the User-Agent header of every request.
 */
class UserAgentInterceptor @Inject constructor(
    @ApplicationContext private val context: Context
) : Interceptor {

    /**
     * Characters outside printable ASCII are dropped, because OkHttp rejects them in header
     * values.
     */
    private val userAgent: String by lazy {
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        "${context.packageName}/$versionName (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
            .filter { it in ' '..'~' }
    }

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
