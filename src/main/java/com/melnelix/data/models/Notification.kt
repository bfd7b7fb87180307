/*
 * A notification with subject and message, optional dark variants of message and URL, and viewed
 * state.
 */
package com.melnelix.data.models

interface Notification {
    val id: Int
    val authorId: Int

    val subject: String
    val message: String
    val darkMessage: String?
    val url: String?
    val darkUrl: String?

    val createdOn: String
    val sentOn: String

    val viewed: Boolean
}
