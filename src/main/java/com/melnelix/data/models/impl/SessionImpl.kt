/*
 * Holds session state as a data class that can also be iterated over its session users.
 */
package com.melnelix.data.models.impl

import com.melnelix.data.models.Session
import com.melnelix.data.models.SessionUser

data class SessionImpl(
    override val sessionUsers: List<SessionUser>,
    override val selectedSessionUserIndex: Int,
    override val selectedLanguageId: Int,
    override val contentSelectionLanguageIds: List<Int>,
    override val followupCount: Int,
    override val tokenCount: Int,
) : Session, Iterable<SessionUser> {
    /**
     * Iteration goes straight to sessionUsers, so a for loop over the session visits users in list
     * order.
     */
    override fun iterator() = sessionUsers.iterator()
}
