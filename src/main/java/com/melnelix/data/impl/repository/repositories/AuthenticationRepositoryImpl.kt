/*
 * Authenticates a user by credentials or by an SSO token and turns each successful login into a
 * SessionUser. Credential login first fetches the subdomains for the username, then requests a
 * token on every subdomain concurrently. Each token leads to an account fetch, which stores the
 * account locally and may update a download preference before the session is built. A failed
 * network step yields null for that subdomain, and the caller gets a failure only when no
 * subdomain produced a session.
 */
package com.melnelix.data.impl.repository.repositories

import android.content.Context
import androidx.core.content.edit
import com.melnelix.data.impl.local.datastore.session.builders.SessionUser
import com.melnelix.data.impl.local.db.daos.AccountDao
import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.asLog
import com.melnelix.data.impl.remote.responses.dtos.SignInTokenDto
import com.melnelix.data.impl.remote.services.AccountService
import com.melnelix.data.impl.remote.services.AuthenticationService
import com.melnelix.data.impl.remote.services.PasswordResetService
import com.melnelix.data.impl.repository.mappers.toEntity
import com.melnelix.data.models.SessionUser
import com.melnelix.data.repositories.AuthenticationRepository
import com.melnelix.data.repositories.AuthenticationResponse
import com.melnelix.data.repositories.PasswordResetResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.logcat

/**
 * Network calls run on the injected ioDispatcher; the application context is used only to reach
 * shared preferences.
 */
internal class AuthenticationRepositoryImpl @Inject constructor(
    private val authenticationService: AuthenticationService,
    private val accountService: AccountService,
    private val passwordResetService: PasswordResetService,
    private val accountDao: AccountDao,
    @ApplicationContext private val context: Context,
    private val ioDispatcher: CoroutineDispatcher
) : AuthenticationRepository {
    /**
     * Any response other than Success becomes a failure with a fixed message, and a success
     * carries an empty message.
     */
    override suspend fun resetPassword(username: String): PasswordResetResponse =
        withContext(ioDispatcher) {
            when(passwordResetService.getResetPassword(username)){
                is NetworkResponse.Success -> PasswordResetResponse(true, "")
                else ->  PasswordResetResponse(false, "Error while resetting password" )
            }
        }

    override suspend fun authenticate(username: String, password: String) : AuthenticationResponse = withContext(ioDispatcher) {
        val subdomainsResponse = authenticationService.getSubdomains(username, password)

        // A failed subdomain lookup is logged and ends the attempt before any token request is
        // made.
        if (subdomainsResponse !is NetworkResponse.Success) {
            logcat(LogPriority.WARN) { subdomainsResponse.asLog() }
            return@withContext AuthenticationResponse(false, emptyList(), "No Subdomains Found")
        }

        // Attempt authentication against each subdomain found.
        val results = subdomainsResponse.body.map { dto ->
            async {
                authenticateSubdomain(username, password, dto.subdomain)
            }
        }
        // Return a list of sessionUsers that found an account.
        val sessionUsers = results.awaitAll().filterNotNull()

        // An empty subdomain list also ends here with "No Users Found", since no async tasks are
        // started.
        if (sessionUsers.isEmpty())
            AuthenticationResponse(false, sessionUsers, "No Users Found")
        else
            AuthenticationResponse(true, sessionUsers)

    }

    internal suspend fun authenticateSubdomain(
        username: String,
        password: String,
        subdomain: String
    ): SessionUser? {
        return withContext(ioDispatcher) {
            val authenticateResponse =
                authenticationService.getToken(username, password, subdomain)

            // A failed token request returns null without logging, so the caller's filterNotNull
            // silently drops that subdomain.
            if(authenticateResponse !is NetworkResponse.Success) return@withContext null
            authenticateSubdomainToken(authenticateResponse.body)
        }
    }

    /**
     * Does not switch dispatcher itself, so it runs in the caller's context; both the subdomain
     * path and the SSO path use it.
     */
    private suspend fun authenticateSubdomainToken(
        tokenResponse: SignInTokenDto
    ): SessionUser? {

        // Fetch the account information.
        val accountResponse =
            accountService.getAccount(tokenResponse.accessToken)

        if (accountResponse !is NetworkResponse.Success) {
            logcat(LogPriority.WARN) { accountResponse.asLog() }
            return null
        }
        val account = accountResponse.body.account
        val user = accountResponse.body.user

        // Stored as soon as the account fetch succeeds, so with several subdomains each successful
        // one writes its own account.
        accountDao.insertOrReplace(account.toEntity())

        val downloadAsIGo = account.downloadOptionDto.downloadAsIGo
        val downloadAllContent = account.downloadOptionDto.downloadAllContent
        // The preference changes only when the two flags disagree; if both are true or both are
        // false, the saved choice is left as it is.
        if (downloadAllContent && !downloadAsIGo) {
            updateDownloadOption(true) // if account file says to download all, download all.
        } else if (!downloadAllContent && downloadAsIGo) {
            updateDownloadOption(false) // if account file says to download as we go, download as we go.
        }

        return SessionUser {
            this.accessToken = tokenResponse.accessToken
            // Refresh time is the local clock at sign-in, in milliseconds, stored alongside the
            // server's expiresIn.
            this.accessTokenLastRefresh = System.currentTimeMillis()
            this.accessTokenExpiresIn = tokenResponse.expiresIn
            this.accountId = account.id
            this.userId = user.id
            this.selectedContentGroupId = 0
        }
    }

    private fun updateDownloadOption(pickedDownloadAllContent: Boolean) {
        // Uses edit, which applies asynchronously by default, to write the key
        // pickedDownloadAllContent into the private DOWNLOAD_PREFS file.
        val preferences = context.getSharedPreferences("DOWNLOAD_PREFS", Context.MODE_PRIVATE)
        preferences.edit {
            putBoolean("pickedDownloadAllContent", pickedDownloadAllContent)
        }
    }

    /**
     * Skips the subdomain and token requests: the SSO token is wrapped in a SignInTokenDto and
     * used directly for the account lookup, so the response holds at most one user.
     */
    override suspend fun authenticateSsoToken(token: String): AuthenticationResponse {
        val sessionUser = authenticateSubdomainToken(SignInTokenDto(token, "", -1L, ""))

        val sessionUsers = sessionUser?.let { listOf(it) } ?: emptyList()

        return if (sessionUsers.isEmpty())
            AuthenticationResponse(false, sessionUsers, "No Users Found")
        else
            AuthenticationResponse(true, sessionUsers)
    }

    companion object {
        /**
         * 30 days in milliseconds: 30 × 86,400,000 = 2,592,000,000.
         */
        private val defaultTokenExpiresIn = TimeUnit.DAYS.toMillis(30)
    }
}
