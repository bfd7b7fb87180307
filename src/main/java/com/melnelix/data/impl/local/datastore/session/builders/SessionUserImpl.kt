/*
 * Immutable SessionUser value produced by SessionUserBuilder.build(); as a data class it compares
 * and hashes by all six fields.
 */
package com.melnelix.data.impl.local.datastore.session.builders

import com.melnelix.data.models.SessionUser

internal data class SessionUserImpl (
    override val accessToken: String,
    override val accessTokenExpiresIn: Long,
    override val accessTokenLastRefresh: Long,
    override val accountId: Int,
    override val userId: Int,
    override val selectedContentGroupId: Int
) : SessionUser
