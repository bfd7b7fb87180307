/*
 * Serves user records by combining a local user DAO with a remote user service, using the session
 * repository to find the current user and per-account access tokens. Reads come straight from the
 * DAO as flows or suspend calls, and selectedUserFlow follows whichever session is selected.
 * Network calls run on the injected IO dispatcher and send the account's token as a Bearer header.
 * On any non-success response they log a warning and return a fallback (null, false or an empty
 * list). Only fetchUser writes its remote result into the local database.
 */
package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.local.db.daos.UserDao
import com.melnelix.data.impl.local.db.entities.update.toEntity
import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.asLog
import com.melnelix.data.impl.remote.services.UserService
import com.melnelix.data.impl.repository.mappers.toEntity
import com.melnelix.data.impl.repository.mappers.toKeyValueMap
import com.melnelix.data.models.SsoConfiguration
import com.melnelix.data.models.User
import com.melnelix.data.models.update.UpdateUser
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.UserRepository
import com.melnelix.data.repositories.getAccessTokenForAccount
import com.melnelix.data.repositories.selectedSessionUserFlow

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

import logcat.LogPriority
import logcat.logcat

internal class UserRepositoryImpl @Inject constructor(
    private val userDao: UserDao,
    private val sessionRepository: SessionRepository,
    private val userService: UserService,
    private val ioDispatcher: CoroutineDispatcher,
) : UserRepository {

    override val selectedUserFlow =
        sessionRepository.selectedSessionUserFlow.transformLatest {
            // transformLatest drops the previous user's DAO subscription whenever the selected
            // session changes; with no selected session it observes userId 0.
            emitAll(userDao.getUserFlow(userId = it?.userId ?: 0))
        }

    override fun getUserFlow(userId: Int) = userDao.getUserFlow(userId)

    override suspend fun getUser(userId: Int) = userDao.getUser(userId)

    override suspend fun updateUser(user: UpdateUser) = withContext(ioDispatcher) {
        userDao.update(user.toEntity())
        // Reading back after the update returns the row as stored rather than echoing the input.
        userDao.getUser(user.id)
    }

    override suspend fun fetchUser(accountId: Int) = withContext(ioDispatcher) {
        // Without a token no request is sent and the caller gets null.
        val token = sessionRepository.getAccessTokenForAccount(accountId) ?: return@withContext null

        when (val response = userService.getUser("Bearer $token")) {
            is NetworkResponse.Success -> {
                // The fetched user is saved with insert-or-replace, so a row with the same key is
                // overwritten, and the saved entity is returned.
                response.body.toEntity(accountId).also { entity ->
                    userDao.insertOrReplace(entity)
                }
            }

            else -> {
                logcat(LogPriority.WARN) { response.asLog() }
                null
            }
        }
    }

    override suspend fun postUser(user: User): Boolean = withContext(ioDispatcher) {
        // A missing token counts as failure, the same as an error response.
        val token = sessionRepository.getAccessTokenForAccount(accountId = user.accountId) ?: return@withContext false

        when (val response = userService.postUser("Bearer $token", user.id, user.toKeyValueMap())) {
            is NetworkResponse.Success -> true
            else -> {
                logcat(LogPriority.WARN) { response.asLog() }
                false
            }
        }
    }

    override suspend fun hasNextGenPermission(user: User): Boolean = withContext(ioDispatcher) {
        val token = sessionRepository.getAccessTokenForAccount(user.accountId)

        when (val response = userService.getUserNextGenPermission("Bearer $token", user.id)) {
            is NetworkResponse.Success -> {
                // Permission is granted only when the body converts to exactly 1, so 0 or 2 both
                // give false.
                response.body.toInt() == 1
            }
            else -> {
                logcat(LogPriority.WARN) { response.asLog() }
                false
            }
        }
    }

    override suspend fun getSsoConfigurations(email: String): List<SsoConfiguration> =
        withContext(ioDispatcher) {
            // This lookup uses only the email, with no session token. A failed request returns an
            // empty list, which looks the same as having no configurations.
            when (val response = userService.getSsoConfigurations(email)) {
                is NetworkResponse.Success -> response.body.map { it.toEntity() }
                else -> {
                    logcat(LogPriority.WARN) { response.asLog() }
                    emptyList()
                }
            }
        }
}
