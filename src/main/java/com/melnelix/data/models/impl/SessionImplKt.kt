/*
 * Converts Session and SessionUser to their data-class forms, with the session conversion calling
 * the user conversion on each element.
 */
package com.melnelix.data.models.impl

import com.melnelix.data.models.Session
import com.melnelix.data.models.SessionUser

fun Session.toImpl() = SessionImpl(
    sessionUsers = sessionUsers.map { it.toImpl() },
    selectedSessionUserIndex = selectedSessionUserIndex,
    selectedLanguageId = selectedLanguageId,
    contentSelectionLanguageIds = contentSelectionLanguageIds,
    followupCount = followupCount,
    tokenCount = tokenCount,
)

fun SessionUser.toImpl() = SessionUserImpl(
    accessToken = accessToken,
    accessTokenLastRefresh = accessTokenLastRefresh,
    accessTokenExpiresIn = accessTokenExpiresIn,
    accountId = accountId,
    userId = userId,
    selectedContentGroupId = selectedContentGroupId,
)
