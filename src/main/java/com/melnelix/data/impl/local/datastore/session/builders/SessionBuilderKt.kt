/*
 * Provides a builder-lambda Session function that starts from an optional existing session, and a
 * Session function that turns the stored protobuf into the model interface.
 */
@file:JvmName("SessionBuilderKt")

package com.melnelix.data.impl.local.datastore.session.builders

import com.melnelix.data.impl.proto.SessionProto
import com.melnelix.data.models.Session as ISession

fun Session(
	from: ISession? = null,
	builderAction: SessionBuilder.() -> Unit,
): ISession {
	val builder = SessionBuilder(from)
	builder.builderAction()
	return builder.build()
}

fun Session(sessionProto: SessionProto.Session): ISession {
	return Session {
		// The index is copied without a range check. An out-of-range value, such as 5 with two
		// users, reads back as no selected user.
		sessionUsers = sessionProto.sessionUsersList.map(::SessionUser)
		selectedSessionUserIndex = sessionProto.selectedSessionUserIndex
		selectedLanguageId = sessionProto.selectedLanguageId
		contentSelectionLanguageIds = sessionProto.contentSelectionLanguageIdsList
		followupCount = sessionProto.followupCount
		tokenCount = sessionProto.tokenCount
	}
}
