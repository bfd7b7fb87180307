/*
 * Declares the groups list call under the 2/ prefix. It authenticates with an access_token query
 * parameter.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.responses.GetContentGroupsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ContentGroupService {
    /**
     * size defaults to the string 1 and app to an empty string. Non-null values are always sent,
     * so app= appears even when it is empty.
     */
    @GET("2/groups/list.json")
    suspend fun getContentGroups(
        @Query("access_token")
        accessToken: String,
        @Query("language")
        language: String = "en",
        @Query("size")
        size: String = "1",
        @Query("app")
        appGroupId: String = ""
    ): NetworkResponse<GetContentGroupsResponse>
}
