/*
 * Declares one Retrofit call that lists presentations, authorized by the Authorization header
 * value the caller passes.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.responses.dtos.PresentationDto
import retrofit2.http.GET
import retrofit2.http.Header

interface PresentationsService {
    @GET("presentations")
    suspend fun getPresentations(@Header("Authorization") authorization: String): NetworkResponse<List<PresentationDto>>
}
