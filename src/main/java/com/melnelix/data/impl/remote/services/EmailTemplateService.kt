/*
 * Declares two header-authorized GET calls. One lists follow-up email templates, and the other
 * fetches a follow-up token.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.responses.GetFollowupTokenResponse
import com.melnelix.data.impl.remote.responses.dtos.EmailTemplateDto
import retrofit2.http.GET
import retrofit2.http.Header

interface EmailTemplateService {

    @GET("followup-templates")
    suspend fun getFollowupTemplates(
        @Header("Authorization") authorization: String,
    ): NetworkResponse<List<EmailTemplateDto>>

    /**
     * Takes only the Authorization header and returns a parsed GetFollowupTokenResponse.
     */
    @GET("token")
    suspend fun getFollowupToken(
        @Header("Authorization") authorization: String
    ): NetworkResponse<GetFollowupTokenResponse>
}
