/*
 * Keeps the user session in a proto DataStore and exposes it as a StateFlow of the domain Session.
 * Every setter goes through updateSession, which turns the stored proto into a Session, applies a
 * change, writes it back as a proto and waits until sessionFlow holds the stored result. The
 * network methods use the selected session user's bearer token to fetch followup and token counts,
 * which are then saved, or to register a device. All DataStore and network work runs on
 * ioDispatcher.
 */
package com.melnelix.data.impl.repository.repositories

import androidx.datastore.core.DataStore
import com.melnelix.data.impl.local.datastore.session.builders.Session
import com.melnelix.data.impl.local.datastore.session.builders.SessionUser
import com.melnelix.data.impl.proto.SessionProto
import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.asLog
import com.melnelix.data.impl.remote.requests.PostDeviceRequest
import com.melnelix.data.impl.remote.services.DeviceService
import com.melnelix.data.impl.remote.services.EmailTemplateService
import com.melnelix.data.models.ContentGroup
import com.melnelix.data.models.Session
import com.melnelix.data.models.SessionUser
import com.melnelix.data.models.bearerToken
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.selectedSessionUser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.io.IOException
import javax.inject.Inject
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

internal class SessionRepositoryImpl @Inject constructor(

    private val sessionDataStore: DataStore<SessionProto.Session>,
    private val emailTemplateService: EmailTemplateService,
    private val deviceService: DeviceService,
    private val ioDispatcher: CoroutineDispatcher,
    private val externalScope: CoroutineScope

) : SessionRepository {

    /**
     * The flow keeps collecting the DataStore for 5 seconds after its last subscriber leaves, and
     * it holds Session.Default until the first proto has been read.
     */
    override val sessionFlow: StateFlow<Session> = sessionDataStore.data
        .catch { exception ->
            // Only read failures fall back to an empty session; anything else propagates
            if (exception !is IOException) throw exception
            logcat(LogPriority.WARN) { exception.asLog() }
            emit(SessionProto.Session.getDefaultInstance())
        }
        .map {
            logcat(LogPriority.DEBUG) { "New session proto emitted from datastore" }
            Session(it)
        }
        .stateIn(
            externalScope,
            SharingStarted.WhileSubscribed(5000),
            Session.Default
        )

    override suspend fun setSessionUsers(
        sessionUsers: List<SessionUser>,
        selector: ((SessionUser) -> Boolean)?
    ) = updateSession { currentSession ->
        Session(currentSession) {
            this.sessionUsers = sessionUsers
            // A null selector clears the selection, and so does a selector that matches no user.
            // When several users match, the first one in the new list is selected.
            this.selectedSessionUser = selector?.let { selector -> sessionUsers.firstOrNull { selector(it) } }
        }
    }

    override suspend fun setSelectedSessionUser(selector: (SessionUser) -> Boolean) = updateSession { currentSession ->
        Session(currentSession) {
            // The selector only sees the users already stored in the session. If none matches, the
            // selection is cleared.
            this.selectedSessionUser =  sessionUsers.firstOrNull { selector(it) }
        }
    }

    override suspend fun setSelectedContentGroup(contentGroup: ContentGroup) = updateSession { currentSession ->
        Session(currentSession) {
            // Throws when no session user owns the group's account. The exception comes out of the
            // DataStore update, so the stored session stays as it was.
            val selectedUser = requireNotNull(sessionUsers.firstOrNull { it.accountId == contentGroup.accountId })
            val newSessionUser = SessionUser(selectedUser) {
                selectedContentGroupId = contentGroup.id
            }
            // The updated user is moved to the end of the list. Because toSessionProto stores the
            // selection as an index, that index follows the user to its new position.
            sessionUsers = sessionUsers.minus(selectedUser).plus(newSessionUser)
            this.selectedSessionUser = newSessionUser
        }
    }

    override suspend fun setSelectedLanguageId(languageId: Int) = updateSession { currentSession ->
        Session(currentSession) {
            selectedLanguageId = languageId
        }
    }

    override suspend fun setContentSelectionLanguageIds(languageIds: List<Int>) = updateSession { currentSession ->
        Session(currentSession) {
            contentSelectionLanguageIds = languageIds
        }
    }

    override suspend fun incrementFollowupCount() = updateSession { currentSession ->
        Session(currentSession) {
            // The increment runs inside updateData, which applies one update at a time, so two
            // concurrent increments both count.
            followupCount += 1
        }
    }

    override suspend fun resetFollowupCount() = updateSession { currentSession ->
        Session(currentSession) {
            followupCount = 0
        }
    }

    override suspend fun syncFollowupToken()= withContext(ioDispatcher) {
        // Throws if no session user is selected.
        val bearerToken = selectedSessionUser!!.bearerToken

        // Any response that is not a success is only logged, and the stored counts stay unchanged.
        when (val response = emailTemplateService.getFollowupToken(bearerToken)) {

            is NetworkResponse.Success -> {
                updateSession {
                    Session(it) {
                        // The server's counts overwrite the local ones, including any local
                        // increments made since the last sync.
                        followupCount = response.body.followupCount
                        tokenCount = response.body.tokenCount
                    }
                }
                logcat(LogPriority.VERBOSE) {
                    "Synced followup tokens - followup count = ${response.body.followupCount}, " +
                            "token count = ${response.body.tokenCount}"
                }
            }

            else -> {
                logcat(LogPriority.WARN) { response.asLog() }
            }
        }
    }

    override suspend fun setDeviceFirebase(
        deviceToken: String,
        snsPlatformApplicationName: String,
        pushNotificationsEnabled: Boolean
    ): Boolean {
        // With no selected user, no request is sent and the method reports failure.
        if(selectedSessionUser==null) return false

        return withContext(ioDispatcher) {
            val bearerToken = selectedSessionUser!!.bearerToken
            val request = PostDeviceRequest(deviceToken, snsPlatformApplicationName, pushNotificationsEnabled)

            when(val response = deviceService.postDevice(bearerToken, request)){
                is NetworkResponse.Success -> {
                    return@withContext true
                }
                else -> logcat(LogPriority.WARN) {
                    response.asLog()
                }
            }

            // Reached for every response that is not a success.
            return@withContext false
        }
    }

    private suspend fun updateSession(transform: (Session) -> Session) {
        withContext(ioDispatcher) {
            sessionDataStore.updateData {
                // The transform gets the domain view of the proto as it is currently stored. Its
                // result becomes the new stored proto.
                transform(Session(it)).toSessionProto()
            }
            // Callers read sessionFlow.value right after an update: wait until it holds the stored session.
            sessionFlow.first { it == Session(sessionDataStore.data.first()) }
        }
    }

    /**
     * The selection is stored as a position found with indexOf. A null selection, or a user who is
     * not in the list, is stored as -1. If several users are equal, the first one's position is
     * used.
     */
    private fun Session.toSessionProto(): SessionProto.Session = SessionProto.Session.newBuilder()
        .addAllSessionUsers(sessionUsers.map { it.toSessionUserProto() })
        .setSelectedSessionUserIndex(sessionUsers.indexOf(selectedSessionUser))
        .setSelectedLanguageId(selectedLanguageId)
        .addAllContentSelectionLanguageIds(contentSelectionLanguageIds)
        .setFollowupCount(followupCount)
        .setTokenCount(tokenCount)
        .build()

    /**
     * Copies each field of the domain user into the proto builder one by one.
     */
    private fun SessionUser.toSessionUserProto(): SessionProto.SessionUser = SessionProto.SessionUser.newBuilder()
        .setAccessToken(accessToken)
        .setAccessTokenExpiresIn(accessTokenExpiresIn)
        .setAccessTokenLastRefresh(accessTokenLastRefresh)
        .setAccountId(accountId)
        .setUserId(userId)
        .setSelectedContentGroupId(selectedContentGroupId)
        .build()
}
