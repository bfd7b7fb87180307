/*
 * Extension accessors over SessionRepository that read the Session held in sessionFlow. The Flow
 * variants map every Session emission, while the plain properties read sessionFlow.value once at
 * call time. Properties for the selected user chain through selectedSessionUser with safe calls,
 * so they yield null whenever no user is selected.
 */
package com.melnelix.data.repositories

import com.melnelix.data.models.Session
import com.melnelix.data.models.SessionUser
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.data.models.isSignedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Emits once per Session emission, even when only fields other than the users changed.
 */
val SessionRepository.sessionUsersFlow: Flow<List<SessionUser>>
    get() = sessionFlow.map { session ->
        session.sessionUsers
    }

val SessionRepository.selectedSessionUserFlow: Flow<SessionUser?>
    get() = sessionFlow.map { session -> session.selectedSessionUser }

val SessionRepository.contentSelectionLanguageIdsFlow: Flow<List<Int>>
    get() = sessionFlow.map { session ->
        session.contentSelectionLanguageIds
    }

/**
 * A snapshot only: unlike the Flow properties, it does not follow later session changes.
 */
val SessionRepository.session: Session
    get() = sessionFlow.value

val SessionRepository.sessionUsers: List<SessionUser>
    get() = session.sessionUsers

val SessionRepository.selectedSessionUser: SessionUser?
    get() = session.selectedSessionUser

val SessionRepository.selectedLanguageId: Int
    get() = session.selectedLanguageId

val SessionRepository.selectedAccountId: Int?
    get() = selectedSessionUser?.accountId

val SessionRepository.selectedUserId: Int?
    get() = selectedSessionUser?.userId

val SessionRepository.contentSelectionLanguageIds: List<Int>
    get() = session.contentSelectionLanguageIds

val SessionRepository.selectedAccessToken: String?
    get() = selectedSessionUser?.accessToken

val SessionRepository.isSignedIn: Boolean
    get() = session.isSignedIn

/**
 * Searches the session itself and returns the access token of the first entry whose accountId
 * matches, or null when no entry matches.
 */
fun SessionRepository.getAccessTokenForAccount(accountId: Int): String? =
    session.find { accountOrGroupSession ->
        accountOrGroupSession.accountId == accountId
    }?.accessToken

val SessionRepository.selectedContentGroupId: Int?
    get() = selectedSessionUser?.selectedContentGroupId
