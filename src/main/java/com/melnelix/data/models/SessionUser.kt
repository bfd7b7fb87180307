/*
 * A signed-in user's access token with its expiry data, plus account, user and content group ids.
 */
package com.melnelix.data.models

interface SessionUser {
    val accessToken: String
    val accessTokenExpiresIn: Long
    val accessTokenLastRefresh: Long

    val accountId: Int
    val userId: Int
    val selectedContentGroupId: Int
}
