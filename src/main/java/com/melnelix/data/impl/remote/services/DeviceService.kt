/*
 * Declares one Retrofit call that registers a device. It posts a request body with an
 * Authorization header and expects no response body.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.requests.PostDeviceRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface DeviceService {

    @POST("devices")
    suspend fun postDevice(
        @Header("Authorization") authorization: String,
        @Body postDeviceRequest: PostDeviceRequest
    ): NetworkResponse<Unit>

}
