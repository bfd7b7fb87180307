/*
 * Serializable model holding two boolean download flags.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either key is missing.
 */
@Serializable
data class DownloadOptionDto(
    val downloadAllContent: Boolean,
    val downloadAsIGo: Boolean
)
