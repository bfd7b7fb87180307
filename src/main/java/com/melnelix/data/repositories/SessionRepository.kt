/*
 * Holds the current Session as a StateFlow, so readers always have a current value, and exposes
 * suspend setters for session users, the selected user, languages, the content group, device push
 * settings and follow-up counters.
 */
package com.melnelix.data.repositories

import com.melnelix.data.models.ContentGroup
import com.melnelix.data.models.Session
import com.melnelix.data.models.SessionUser
import kotlinx.coroutines.flow.StateFlow

interface SessionRepository {

    val sessionFlow: StateFlow<Session>

    /**
     * The optional selector is a predicate over users, the same shape that setSelectedSessionUser
     * takes.
     */
    suspend fun setSessionUsers(
        sessionUsers: List<SessionUser>,
        selector: ((SessionUser) -> Boolean)? = null
    )

    suspend fun setSelectedSessionUser(selector: (SessionUser) -> Boolean)

    suspend fun setContentSelectionLanguageIds(languageIds: List<Int>)

    suspend fun setSelectedContentGroup(contentGroup: ContentGroup)

    suspend fun setSelectedLanguageId(languageId: Int)

    /**
     * Reports its outcome as a Boolean that callers can check.
     */
    suspend fun setDeviceFirebase(
        deviceToken: String,
        snsPlatformApplicationName: String,
        pushNotificationsEnabled: Boolean
    ): Boolean

    suspend fun syncFollowupToken()

    suspend fun incrementFollowupCount()

    suspend fun resetFollowupCount()
}
