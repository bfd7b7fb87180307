/*
 * Decodes one file record from JSON; all five keys are required because none has a default.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.Serializable

@Serializable
data class MediaFileDto(
    val key: String,
    val name: String,
    val ext: String,
    val path: String,
    val size: Long
)
