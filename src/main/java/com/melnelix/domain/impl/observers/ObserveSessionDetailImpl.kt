/*
 * Turns the repository's current session into a live SessionDetail that adds account, user,
 * content group and language data. createFlow drops the placeholder session and, for each new
 * session, switches to a flow from getSessionDetailFlow. That flow joins one
 * getSessionUserDetailFlow per session user with two language flows. The result is shared as a
 * single StateFlow in externalScope, so every collector sees the same latest value.
 */
package com.melnelix.domain.impl.observers

import com.melnelix.data.models.Session
import com.melnelix.data.models.SessionUser
import com.melnelix.data.repositories.AccountRepository
import com.melnelix.data.repositories.LanguageRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.domain.models.SessionDetail
import com.melnelix.domain.models.SessionUserDetail
import com.melnelix.domain.observers.ObserveContentGroupDetail
import com.melnelix.domain.observers.ObserveLanguageDetail
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.domain.observers.ObserveUserDetail

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@Singleton
class ObserveSessionDetailImpl
    @Inject
    constructor(
        private val sessionRepository: SessionRepository,
        private val accountRepository: AccountRepository,
        private val languageRepository: LanguageRepository,
        private val observeUserDetail: ObserveUserDetail,
        private val observeContentGroupDetail: ObserveContentGroupDetail,
        private val observeLanguageDetail: ObserveLanguageDetail,
        private val externalScope: CoroutineScope,
    ) : ObserveSessionDetail() {
        // Built once when the object is constructed, so all callers of flow share one upstream
        // chain instead of creating their own.
        override val flow: StateFlow<SessionDetail> = createFlow(Unit)

        protected override fun createFlow(params: Unit): StateFlow<SessionDetail> {
            // transformLatest cancels the detail flow of the previous session when a new session
            // arrives, so stale user or language updates cannot leak into the new state.
            // WhileSubscribed(5000) keeps the upstream running for 5 seconds after the last
            // collector leaves, and SessionDetail.Default is exposed until the first real detail
            // is built.
            return sessionRepository.sessionFlow
                // Skip the default placeholder session
                .filter { it != Session.Default }
                .transformLatest { session ->
                    emitAll(getSessionDetailFlow(session))
                }
                .stateIn(
                    scope = externalScope,
                    started = SharingStarted.WhileSubscribed(5000),
                    initialValue = SessionDetail.Default,
                )
        }

        private fun getSessionDetailFlow(session: Session): Flow<SessionDetail> {
            // combine over an empty list emits nothing, so a session without users needs
            // flowOf(emptyList()) for the outer combine to ever produce a value.
            val sessionUsersFlow = if (session.sessionUsers.isNotEmpty()) {
                // Keeps the order of session.sessionUsers, and emits only after every user flow
                // has emitted at least once.
                combine(session.sessionUsers.map { getSessionUserDetailFlow(it) }) {
                    it.toList()
                }
            } else {
                flowOf(emptyList())
            }

            val selectedLanguageDetailFlow = observeLanguageDetail(
                ObserveLanguageDetail.Params(session.selectedLanguageId),
            )

            val contentSelectionLanguagesFlow =
                languageRepository.getLanguagesFlow(session.contentSelectionLanguageIds)

            // Waits until all three sources have emitted once, then rebuilds the detail object
            // whenever any of them emits again.
            return combine(
                sessionUsersFlow,
                selectedLanguageDetailFlow,
                contentSelectionLanguagesFlow,
            ) { sessionUsersDetail, languageDetail, contentSelectionLanguages ->

                object : SessionDetail, Session by session {
                    // Members not overridden here are delegated to the captured session, so the
                    // detail stays tied to the session value this flow was built from.
                    override val sessionUsers = sessionUsersDetail
                    override val selectedLanguage = languageDetail
                    override val contentSelectionLanguages = contentSelectionLanguages
                }
            }
        }

        private fun getSessionUserDetailFlow(sessionUser: SessionUser): Flow<SessionUserDetail> {
            val accountFlow = accountRepository.getAccountFlow(sessionUser.accountId)
            val userDetailFlow = observeUserDetail.invoke(ObserveUserDetail.Params(sessionUser.userId))
            // An id of 0 or below is treated as no selected content group, and flowOf(null) still
            // gives combine a value so the user detail can be emitted.
            val contentGroupDetailFlow = if (sessionUser.selectedContentGroupId > 0)
                observeContentGroupDetail.invoke(ObserveContentGroupDetail.Params(sessionUser.selectedContentGroupId, 5, 4))
            else
                flowOf(null)

            return combine(accountFlow, userDetailFlow, contentGroupDetailFlow)
            { account, userDetail, selectedContentGroup ->
                object : SessionUserDetail, SessionUser by sessionUser {
                    override val account = account
                    override val user = userDetail
                    override val selectedContentGroup = selectedContentGroup
                }
            }
        }
    }
