/*
 * Declares the user Retrofit calls: looking up SSO configurations by email, reading the current
 * user, reading a next-gen permission value for a user id, and updating a profile from form
 * fields. Every call except the email lookup takes the Authorization header value from the caller.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.responses.PostUserResponse
import com.melnelix.data.impl.remote.responses.dtos.SsoConfigurationDto
import com.melnelix.data.impl.remote.responses.dtos.UserDto
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserService {
    /**
     * Needs no Authorization header, and the redirect URL falls back to a fixed default unless the
     * caller supplies one.
     */
    @GET("users/idp")
    suspend fun getSsoConfigurations(
        @Query("email") email: String,
        @Query("redirect_url") redirectUrl: String = "https://web.vendor.example/"
    ): NetworkResponse<List<SsoConfigurationDto>>

    @GET("users/me")
    suspend fun getUser(@Header("Authorization") authorization: String): NetworkResponse<UserDto>

    /**
     * The response body is a bare JSON integer, decoded directly to Int.
     */
    @GET("users/{id}/next-gen")
    suspend fun getUserNextGenPermission(
        @Header("Authorization") authorization: String,
        @Path("id") userId: Int
    ): NetworkResponse<Int>

    /**
     * Keys and values are given raw; Retrofit percent-encodes them.
     */
    @FormUrlEncoded
    @PUT("users/{id}/profile")
    suspend fun postUser(
        @Header("Authorization") authorization: String,
        @Path("id") userId: Int,
        @FieldMap user: Map<String, String>
    ): NetworkResponse<PostUserResponse>
}
