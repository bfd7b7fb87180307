/*
 * Declares a Retrofit endpoint that fetches account details. It authenticates with an access token
 * passed as a query parameter rather than in a header.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.responses.GetAccountResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AccountService {
    @GET("2/accounts/show.json")
    suspend fun getAccount(
        @Query("access_token")
        accessToken: String,
        @Query("id")
        language: String = ""
    ): NetworkResponse<GetAccountResponse>
}
