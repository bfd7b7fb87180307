/*
 * Declares one authorized Retrofit call that lists web bundle resources as WebBundleResourceDto
 * entries.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.responses.dtos.WebBundleResourceDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface WebBundleResourceService {
    /**
     * Omitting production sends production=1 in the query string.
     */
    @GET("resources")
    suspend fun getResources(
        @Header("Authorization") authToken: String,
        @Query("production") production: Int = 1
    ): NetworkResponse<List<WebBundleResourceDto>>
}
