/*
 * Sends a form-encoded POST asking the server to start a password reset for an email address.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PasswordResetService {

    /**
     * The email field carries username, and the mobile field carries the parameter named password,
     * which defaults to "1".
     */
    @FormUrlEncoded
    @POST("forgotPassword")
    suspend fun getResetPassword(
        @Field("email") username: String,
        @Field("mobile") password: String = "1"
    ): NetworkResponse<Unit>

}
