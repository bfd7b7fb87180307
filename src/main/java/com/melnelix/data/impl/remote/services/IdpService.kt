/*
 * Declares a Retrofit GET that fetches an SsoDto for a subdomain, with application=android fixed
 * in the query string.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.responses.dtos.SsoDto
import retrofit2.http.GET
import retrofit2.http.Path

interface IdpService {
    @GET("idp/{subdomain}?application=android")
    suspend fun getSsoUrl(@Path("subdomain") subdomain: String): NetworkResponse<SsoDto>
}
