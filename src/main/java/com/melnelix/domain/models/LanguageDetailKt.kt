/*
 * Reads labels from a Language, giving null unless it implements LanguageDetail.
 */
@file:JvmName("LanguageDetailKt")

package com.melnelix.domain.models

import com.melnelix.data.models.Language
import com.melnelix.data.models.LanguageLabel

val Language.labels: List<LanguageLabel>?
    get() = (this as? LanguageDetail)?.labels
