/*
 * Mutable holder that copies an existing session or starts empty, lets callers change its fields,
 * and then turns them into an immutable SessionImpl.
 */
package com.melnelix.data.impl.local.datastore.session.builders

import com.melnelix.data.models.Session as ISession
import com.melnelix.data.models.SessionUser as ISessionUser

class SessionBuilder(from: ISession?) {
	var sessionUsers: List<ISessionUser> = from?.sessionUsers.orEmpty()
	/**
	 * -1 means no user is selected, and the getter below then returns null.
	 */
	var selectedSessionUserIndex = from?.selectedSessionUserIndex ?: -1
	var selectedLanguageId = from?.selectedLanguageId ?: 0
	var contentSelectionLanguageIds = from?.contentSelectionLanguageIds.orEmpty()
	var followupCount = from?.followupCount ?: 0
	var tokenCount = from?.tokenCount ?: 0

	/**
	 * The selection is stored as a position, not a user. Setting null or a user not in
	 * sessionUsers stores -1. Replacing sessionUsers can change which user the index points to.
	 */
	var selectedSessionUser: ISessionUser?
		get() = sessionUsers.getOrNull(selectedSessionUserIndex)
		set(value) { selectedSessionUserIndex = sessionUsers.indexOf(value) }

	internal fun build(): ISession {
		return SessionImpl(
			sessionUsers,
			selectedSessionUserIndex,
			selectedLanguageId,
			contentSelectionLanguageIds,
			followupCount,
			tokenCount,
		)
	}
}
