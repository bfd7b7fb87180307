/*
 * Extends Session with language fields that default to null, so implementers override only what
 * they carry.
 */
package com.melnelix.domain.models

import com.melnelix.data.models.Language
import com.melnelix.data.models.Session

interface SessionDetail : Session {
    val contentSelectionLanguages: List<Language>?
        get() = null
    val selectedLanguage: Language?
        get() = null
    object Default : SessionDetail, Session by Session.Default

}
