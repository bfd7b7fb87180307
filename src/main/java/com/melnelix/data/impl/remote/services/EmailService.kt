/*
 * Declares a single Retrofit call that sends an email. It posts a PostEmailRequest body with an
 * Authorization header, and the response carries no body.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.requests.PostEmailRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface EmailService {

    @POST("send/email")
    suspend fun postEmail(
        @Header("Authorization") bearerToken: String,
        @Body postEmailRequest: PostEmailRequest
    ): NetworkResponse<Unit>
}
