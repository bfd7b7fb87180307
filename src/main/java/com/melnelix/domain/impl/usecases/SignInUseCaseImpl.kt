/*
 * Signs a user in and prepares the session on the injected IO dispatcher. It authenticates with
 * the SSO token when one is given, otherwise with username and password, and stops early if no
 * session users come back. Session users are stored before any fetch. Each user record and the
 * content groups are then fetched concurrently while languages load and a content-selection
 * language is chosen if none is set. Sign-in succeeds only when every user was fetched and has
 * permission and at least one content group exists.
 */
package com.melnelix.domain.impl.usecases

import com.melnelix.data.models.ContentGroup
import com.melnelix.data.models.Language
import com.melnelix.data.models.User
import com.melnelix.data.models.selectBestLanguage
import com.melnelix.data.repositories.AuthenticationRepository
import com.melnelix.data.repositories.AuthenticationResponse
import com.melnelix.data.repositories.ContentGroupRepository
import com.melnelix.data.repositories.LanguageRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.UserRepository
import com.melnelix.data.repositories.contentSelectionLanguageIds
import com.melnelix.data.repositories.selectedLanguageId
import com.melnelix.domain.usecases.SignInUseCase
import com.melnelix.domain.usecases.SignInUseCaseResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.logcat

/*
1) Authenticate, with the SSO token if present, otherwise with username and password.
2) Store the session users.  This is the resolved list of valid users for the session.
3) Fetch Users.  This is needed to get data for each user in the session.
4) Fetch Group Info.  This is needed to get contents for the user to consume.
5) Fetch Languages.  This is needed to choose the best language for the app.
 */
class SignInUseCaseImpl @Inject internal constructor(
    private val authenticationRepository: AuthenticationRepository,
    private val contentGroupRepository: ContentGroupRepository,
    private val userRepository: UserRepository,
    private val sessionRepository: SessionRepository,
    private val languageRepository: LanguageRepository,
    private val ioDispatcher: CoroutineDispatcher
) : SignInUseCase() {

    /**
     * withContext waits for every async child started inside it, so an exception in any fetch
     * cancels the rest and is thrown from here.
     */
    override suspend fun doWork(params: Params): SignInUseCaseResponse = withContext(ioDispatcher) {
        // A null token skips the let block, so the elvis falls through to username and password
        // authentication.
        val authenticateResponse: AuthenticationResponse =
            params.plainToken?.let { authenticationRepository.authenticateSsoToken(it) }
            // otherwise use the normal authenticate
                ?: authenticationRepository.authenticate(params.username, params.password)

        // A response marked successful but with an empty user list still fails here, before
        // anything is stored.
        if (!authenticateResponse.success || authenticateResponse.userList.isEmpty()) {
            logcat(LogPriority.WARN) { "Sign-in failed because there were no valid session users" }
            return@withContext SignInUseCaseResponse(
                success = false,
                reasonForFailure = authenticateResponse.reasonForFailure
            )
        }

        sessionRepository.setSessionUsers(authenticateResponse.userList)

        // One async per session user, so three users start three fetches at once alongside the
        // content group fetch below.
        val fetchUsersDeferred: List<Deferred<User?>> =
            authenticateResponse.userList.map { sessionUser -> async { userRepository.fetchUser(sessionUser.accountId) } }

        val fetchContentGroupsDeferred: Deferred<List<ContentGroup>> = async {
            contentGroupRepository.fetchContentGroups(authenticateResponse.userList.map { it.accountId })
        }

        // Languages load on this coroutine while the async fetches run; they are awaited only
        // afterwards.
        val languageResponse: List<Language> = languageRepository.fetchLanguages(authenticateResponse.userList)
        // An existing content selection is left unchanged; otherwise a positive selected language
        // is reused, or the best fetched language is stored. If no best language is found, nothing
        // is set.
        if (sessionRepository.contentSelectionLanguageIds.isEmpty()) {
            // reuse the already selected language if present, otherwise pick the best one
            if (sessionRepository.selectedLanguageId > 0) {
                sessionRepository.setContentSelectionLanguageIds(
                    listOf(sessionRepository.selectedLanguageId)
                )
            } else {
                languageResponse.selectBestLanguage()?.let { language ->
                    sessionRepository.setSelectedLanguageId(language.id)
                    sessionRepository.setContentSelectionLanguageIds(listOf(language.id))
                }
            }
        }
        val userDeferredsResult = fetchUsersDeferred.awaitAll()
        val contentGroupsResponse = fetchContentGroupsDeferred.await()

        val permissionCheckResults: List<Boolean> = userDeferredsResult.mapNotNull { user: User? -> user?.let { userRepository.hasNextGenPermission(it) } }
        if (permissionCheckResults.contains(false) || userDeferredsResult.contains(null)) {
            return@withContext SignInUseCaseResponse(false, "User doesn't have permission to login")
        }

        // The follow-up count is reset before the content group check, so it is reset even when
        // sign-in then fails for lack of groups.
        sessionRepository.resetFollowupCount()
        if (contentGroupsResponse.isNotEmpty()) {
            SignInUseCaseResponse(true)
        } else {
            logcat(LogPriority.WARN) { "Sign-in failed because the session users had no content groups" }
            SignInUseCaseResponse(false, "Found No Groups For User")
        }
    }
}
