/*
 * Decodes an account JSON object, mapping its snake_case keys onto Kotlin properties.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding throws when any key is missing, and every settings value
 * must be a string.
 */
@Serializable
data class AccountDto(
    val id: Int,
    val name: String,
    @SerialName("default_download_option")
    val downloadOptionDto: DownloadOptionDto,
    @SerialName("account_settings")
    val accountSettings: Map<String, String>
)
