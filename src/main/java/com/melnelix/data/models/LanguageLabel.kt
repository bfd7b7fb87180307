/*
 * One localized label: a text value stored under a lookup key.
 */
package com.melnelix.data.models

interface LanguageLabel {
    val key: String
    val value: String
}
