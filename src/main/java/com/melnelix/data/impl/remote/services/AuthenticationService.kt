/*
 * Declares two form-encoded Retrofit POST calls for password sign-in. The first returns a list of
 * subdomains for a username and password. The second sends the same credentials plus a subdomain
 * and returns a single token object.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.responses.dtos.SignInSubdomainDto
import com.melnelix.data.impl.remote.responses.dtos.SignInTokenDto
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthenticationService {
    /**
     * Posts to oauth/tokens and expects a list. Client id, secret and grant type have defaults, so
     * callers usually supply only the username and password.
     */
    @FormUrlEncoded
    @POST("oauth/tokens")
    suspend fun getSubdomains(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("client_id") clientId: String = "CLIENT_ID_PLACEHOLDER",
        @Field("client_secret") clientSecret: String = "CLIENT_SECRET_PLACEHOLDER",
        @Field("grant_type") grantType: String = "password"
    ): NetworkResponse<List<SignInSubdomainDto>>

    /**
     * Posts to oauth/token. The subdomain argument is sent in the origin form field, and the
     * remaining defaults match getSubdomains.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun getToken(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("origin") subdomain: String,
        @Field("client_id") clientId: String = "CLIENT_ID_PLACEHOLDER",
        @Field("client_secret") clientSecret: String = "CLIENT_SECRET_PLACEHOLDER",
        @Field("grant_type") grantType: String = "password",
    ): NetworkResponse<SignInTokenDto>
}
