/*
 * Builds a key-to-value map from the labels; when keys repeat, the last label wins.
 */
package com.melnelix.data.models

fun List<LanguageLabel>.toLocalizationMap(): Map<String, String> {
    return this.associate { it.key to it.value }
}
