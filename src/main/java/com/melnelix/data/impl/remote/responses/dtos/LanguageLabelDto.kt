/*
 * Decodes one key and value language label from a JSON response.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.Serializable

@Serializable
data class LanguageLabelDto(
    val key: String,
    val value: String,
)
