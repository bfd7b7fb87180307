/*
 * Reads SessionDetail language fields from any Session through a safe cast; a plain Session gives
 * null.
 */
package com.melnelix.domain.models

import com.melnelix.data.models.ContentGroup
import com.melnelix.data.models.Language
import com.melnelix.data.models.Session
import com.melnelix.data.models.selectedSessionUser

val Session.selectedLanguage: Language?
    get() = (this as? SessionDetail)?.selectedLanguage

val Session.contentSelectionLanguages: List<Language>?
    get() = (this as? SessionDetail)?.contentSelectionLanguages

/**
 * Null when no session user is selected or that user has no content group.
 */
val Session.selectedContentGroup: ContentGroup?
    get() = this.selectedSessionUser?.selectedContentGroup
