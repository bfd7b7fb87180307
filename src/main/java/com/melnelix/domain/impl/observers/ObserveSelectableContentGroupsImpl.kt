package com.melnelix.domain.impl.observers

import com.melnelix.data.models.Account
import com.melnelix.data.models.ContentGroup
import com.melnelix.data.repositories.AccountRepository
import com.melnelix.data.repositories.ContentGroupRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.sessionUsersFlow
import com.melnelix.domain.observers.ObserveSelectableContentGroups
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class ObserveSelectableContentGroupsImpl @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val contentGroupRepository: ContentGroupRepository,
    private val accountRepository: AccountRepository,
) : ObserveSelectableContentGroups() {

    /**
     * Each new user list or account list cancels the previous inner subscription, so groups for
     * accounts that are no longer current stop emitting.
     */
    override fun createFlow(params: Unit): Flow<Map<Account, List<ContentGroup>>> = sessionRepository.sessionUsersFlow
        .transformLatest { users ->
            emitAll(accountRepository.getAccountsFlow(users.map { it.accountId }))
        }
        .transformLatest { accounts ->
            // One flow per account, each emitting the account paired with its groups sorted by name
            val accountContentGroupFlows = accounts.map { account ->
                contentGroupRepository.getContentGroupsForAccountFlow(account.id)
                    .map { it.sortedBy(ContentGroup::name) }
                    .map { account to it }
            }
            // The first result waits for every account flow to emit once. An empty account list
            // emits an empty list. In `toMap`, a later pair wins over an earlier equal account.
            if (accountContentGroupFlows.isEmpty()) {
                emit(emptyList<Pair<Account, List<ContentGroup>>>())
            } else {
                emitAll(combine(accountContentGroupFlows) { it.toList() })
            }
        }
        .map { it.toMap() }
}
