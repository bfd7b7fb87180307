/*
 * A selectable language; selectBestLanguage matches isoCode to the locale's language and code to
 * its full tag.
 */
package com.melnelix.data.models

interface Language {
    val id: Int
    val code: String
    val isoCode: String
    val name: String
    val shortName: String

    val isRequired: Boolean
}
