package com.melnelix.data.models

/**
 * Holds the message body as HTML and, when there is one, as plain text.
 */
interface EmailTemplate {
    val id: Int
    val accountId: Int
    val authorId: Int

    val title: String
    val subject: String
    val messageHtml: String
    val messagePlaintext: String?

    val isDefault: Boolean
}
