/*
 * Exposes stored accounts by passing each read to the injected account DAO and returning its flows
 * unchanged.
 */
package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.local.db.daos.AccountDao
import com.melnelix.data.models.Account
import com.melnelix.data.repositories.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class AccountRepositoryImpl @Inject constructor(private val accountDao: AccountDao) :
    AccountRepository {
    override fun getAccountFlow(accountId: Int): Flow<Account?> =
        accountDao.getAccountFlow(accountId)

    /**
     * The result list comes straight from the DAO, with no ordering or deduplication applied here.
     */
    override fun getAccountsFlow(accountIds: List<Int>): Flow<List<Account>> =
        accountDao.getAccountsFlow(accountIds)
}
