package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.AccountEntity
import kotlinx.coroutines.flow.Flow

/**
 * Flow queries here re-emit whenever the accounts table changes, even if the matching row itself is
 * unchanged.
 */
@Dao
interface AccountDao : BaseDao<AccountEntity> {
    @Query("SELECT * FROM accounts WHERE account_id = :accountId")
    fun getAccountFlow(accountId: Int): Flow<AccountEntity?>

    /**
     * Ids with no row are left out, so the list can be shorter than accountIds, and its order is
     * not tied to the input order.
     */
    @Query("SELECT * FROM accounts WHERE account_id IN (:accountIds)")
    fun getAccountsFlow(accountIds: List<Int>): Flow<List<AccountEntity>>
}
