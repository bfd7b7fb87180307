/*
 * Holds editable copies of a SessionUser's six fields, seeded from an optional source user, and
 * freezes them into a SessionUserImpl when build() is called.
 */
package com.melnelix.data.impl.local.datastore.session.builders

import com.melnelix.data.models.SessionUser

class SessionUserBuilder (
    from: SessionUser?
) {
    /**
     * When from is null, every property starts as an empty string or zero.
     */
    var accessToken: String = from?.accessToken ?: ""
    var accessTokenExpiresIn: Long = from?.accessTokenExpiresIn ?: 0
    var accessTokenLastRefresh: Long = from?.accessTokenLastRefresh ?: 0
    var accountId: Int = from?.accountId ?: 0
    var userId: Int = from?.userId ?: 0
    var selectedContentGroupId: Int = from?.selectedContentGroupId ?: 0

    /**
     * Internal, so outside code reaches it only through the SessionUser factory functions.
     */
    internal fun build(): SessionUser = SessionUserImpl(
        accessToken = accessToken,
        accessTokenExpiresIn = accessTokenExpiresIn,
        accessTokenLastRefresh = accessTokenLastRefresh,
        accountId = accountId,
        userId = userId,
        selectedContentGroupId = selectedContentGroupId
    )
}
