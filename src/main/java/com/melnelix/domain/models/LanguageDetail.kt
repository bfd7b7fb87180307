/*
 * Extends a language with a required list of its labels.
 */
package com.melnelix.domain.models

import com.melnelix.data.models.Language
import com.melnelix.data.models.LanguageLabel

interface LanguageDetail : Language {
    val labels: List<LanguageLabel>
}
