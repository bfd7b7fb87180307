/*
 * Chooses the language that best fits the device's default locale, falling back to English.
 */
package com.melnelix.data.models

import java.util.Locale

fun List<Language>.selectBestLanguage(): Language? {
    val currentLocale = Locale.getDefault()

    val currentLanguage = currentLocale.language
    val currentLanguageTag = currentLocale.toLanguageTag()

    // The fallback is found by a case-insensitive isoCode match; if the list has no English entry,
    // the result can be null.
    val defaultLanguage = this.find { it.isoCode.lowercase() == "en" }

    var language = defaultLanguage
    for (candidate in this) {
        // A candidate in the locale's language replaces any earlier one, so for locale fr-CA with
        // candidates fr-FR then fr-BE, fr-BE is returned.
        if (candidate.isoCode.lowercase() != currentLanguage) {
            continue
        }
        language = candidate

        // An exact match of the full language tag wins right away
        if (candidate.code == currentLanguageTag) {
            break
        }
    }

    return language
}
