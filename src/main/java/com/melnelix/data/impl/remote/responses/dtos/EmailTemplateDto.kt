package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO для шаблонів повідомлень.
 */
@Serializable
data class EmailTemplateDto(
    val id             : Int,
    @SerialName("account_id")
    val accountId      : Int,
    @SerialName("author_id")
    val authorId       : Int,
    val title          : String,
    val subject        : String,
    @SerialName("message")
    val messageHtml    : String,
    @SerialName("plaintext")
    val messagePlaintext: String?,
    @SerialName("is_default")
    val isDefault      : Int
)
