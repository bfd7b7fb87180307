package com.melnelix.data.repositories

import com.melnelix.data.models.Account
import kotlinx.coroutines.flow.Flow

/**
 * Performs CRUD operations with accounts.
 */
interface AccountRepository {
    /**
     * Returns a [Flow] object that tracks the [Account] with the given [accountId].
     *
     * @param accountId the id of the account
     * @return the [Flow] of the [Account]
     */
    fun getAccountFlow(accountId: Int): Flow<Account?>

    /**
     * Returns a [Flow] object that tracks the accounts with the given [accountIds].
     *
     * @param accountIds the ids of the accounts
     * @return the [Flow] of [Account]s
     */
    fun getAccountsFlow(accountIds: List<Int>): Flow<List<Account>>
}
