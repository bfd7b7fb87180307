/*
 * Declares two Retrofit calls that each take the Authorization header value from the caller: one
 * lists the available languages, the other fetches label entries for a single language.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.responses.dtos.LanguageDto
import com.melnelix.data.impl.remote.responses.dtos.LanguageLabelDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface LanguageService {
    @GET("languages")
    suspend fun getLanguages(@Header("Authorization") authorization: String): NetworkResponse<List<LanguageDto>>

    /**
     * The languageId argument fills the {id} path segment.
     */
    @GET("labels/{id}")
    suspend fun getLanguageLabels(
        @Header("Authorization") authorization: String,
        @Path("id") languageId: Int,
    ): NetworkResponse<List<LanguageLabelDto>>
}
