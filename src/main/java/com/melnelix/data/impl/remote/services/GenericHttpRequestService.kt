/*
 * Declares verb-generic Retrofit calls whose full target comes from the @Url argument. This lets
 * callers reach any endpoint with a raw Authorization header and a string body. Every response is
 * read as PolymorphicString.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface GenericHttpRequestService {
    /**
     * All four methods default authHeader to an empty string, which Retrofit still sends as an
     * Authorization header with an empty value.
     */
    @GET
    suspend fun get(
        @Url url: String,
        @Header("Authorization") authHeader: String = "",
    ): NetworkResponse<PolymorphicString>

    @DELETE
    suspend fun delete(
        @Url url: String,
        @Header("Authorization") authHeader: String = "",
    ): NetworkResponse<PolymorphicString>

    /**
     * The body is a plain String, and how it is encoded depends on the converters registered on
     * the Retrofit instance.
     */
    @POST
    suspend fun post(
        @Url url: String,
        @Header("Authorization") authHeader: String = "",
        @Body body: String = "",
    ): NetworkResponse<PolymorphicString>

    @PUT
    suspend fun put(
        @Url url: String,
        @Header("Authorization") authHeader: String = "",
        @Body body: String = "",
    ): NetworkResponse<PolymorphicString>
}
