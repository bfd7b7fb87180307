/*
 * Immutable session value that SessionBuilder produces; as a data class it compares by its six
 * fields.
 */
package com.melnelix.data.impl.local.datastore.session.builders

import com.melnelix.data.models.Session as ISession
import com.melnelix.data.models.SessionUser as ISessionUser

/**
 * It also hands List calls to sessionUsers, so a session can be indexed and iterated as its user
 * list.
 */
internal data class SessionImpl(
	override val sessionUsers: List<ISessionUser>,
	override val selectedSessionUserIndex: Int,
	override val selectedLanguageId: Int,
	override val contentSelectionLanguageIds: List<Int>,
	override val followupCount: Int,
	override val tokenCount: Int,
) : ISession, List<ISessionUser> by sessionUsers
