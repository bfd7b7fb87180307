/*
 * Lets callers pass plain session users to fetchMedias by mapping each user to a one-element list
 * of its selected content group id.
 */
package com.melnelix.data.repositories

import com.melnelix.data.models.Media
import com.melnelix.data.models.SessionUser

/**
 * Equal users collapse into a single map key, because associateWith keys by the user itself.
 */
suspend fun MediaRepository.fetchMedias(sessionUsers: Iterable<SessionUser>): List<Media> =
    sessionUsers.associateWith { listOf(it.selectedContentGroupId) }.let { fetchMedias(it) }
