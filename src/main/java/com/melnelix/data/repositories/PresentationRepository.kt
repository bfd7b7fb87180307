/*
 * Presentation contract: an observable presentation list per user id, plus a suspend fetch
 * covering several session users that returns the fetched list.
 */
package com.melnelix.data.repositories

import com.melnelix.data.models.Presentation
import com.melnelix.data.models.SessionUser
import kotlinx.coroutines.flow.Flow

interface PresentationRepository {

    fun getPresentations(userId: Int): Flow<List<Presentation>>

    suspend fun fetchPresentations(sessionUsers: Iterable<SessionUser>): List<Presentation>
}
