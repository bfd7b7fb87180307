/*
 * User contract: fetch a user by account id, observe the selected user or any user by id, look up
 * SSO configurations by email, update or post a user, and check a permission.
 */
package com.melnelix.data.repositories

import com.melnelix.data.models.SsoConfiguration
import com.melnelix.data.models.User
import com.melnelix.data.models.update.UpdateUser
import kotlinx.coroutines.flow.Flow

interface UserRepository {

    suspend fun fetchUser(accountId: Int): User?

    val selectedUserFlow: Flow<User?>

    fun getUserFlow(userId: Int): Flow<User?>

    suspend fun getUser(userId: Int): User?

    suspend fun getSsoConfigurations(email: String): List<SsoConfiguration>

    /**
     * Returns User?, so callers must handle a null result.
     */
    suspend fun updateUser(updateUser: UpdateUser): User?

    suspend fun postUser(user: User): Boolean

    suspend fun hasNextGenPermission(user: User): Boolean
}
