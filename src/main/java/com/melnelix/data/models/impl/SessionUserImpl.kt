/*
 * Data-class form of SessionUser holding an access token, its last-refresh and expires-in values,
 * and three integer ids.
 */
package com.melnelix.data.models.impl

import com.melnelix.data.models.SessionUser

data class SessionUserImpl(
    override val accessToken: String,
    override val accessTokenLastRefresh: Long,
    override val accessTokenExpiresIn: Long,
    override val accountId: Int,
    override val userId: Int,
    override val selectedContentGroupId: Int,
) : SessionUser
