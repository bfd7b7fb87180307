package com.melnelix.data.impl.remote

import android.content.Context
import com.melnelix.ui.common.util.AppPreferencesUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Sends every request to the production or the stage API host, after isStageApi; the path and
 * query stay as Retrofit built them.
 */
class HostSelectionInterceptor @Inject constructor(
    @ApplicationContext private val context: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = AppPreferencesUtils.getApiHost(context, AppPreferencesUtils.isStageApi(context)).toHttpUrl()
        val url = request.url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
