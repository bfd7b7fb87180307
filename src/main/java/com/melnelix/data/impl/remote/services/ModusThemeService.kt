/*
 * Declares one authorized Retrofit call that fetches the theme response.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ModusThemeService {

    /**
     * Callers usually pass only the token, and the defaults add mobile=1 and os=android.
     */
    @GET("themes")
    suspend fun getThemes(
        @Header("Authorization") authorization: String,
        @Query("mobile") phone: String = "1",
        @Query("os") os: String = "android"
    ): NetworkResponse<GetThemeResponse>

}
