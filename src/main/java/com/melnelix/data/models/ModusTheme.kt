/*
 * A theme tied to account, category and group ids, with three optional colour strings and optional
 * logo, image and background files.
 */
package com.melnelix.data.models

interface ModusTheme {
    val id: Long
    val accountId: Int
    val categoryId: Int
    val groupId: Int

    val color: String?
    val secondaryColor: String?
    val tertiaryColor: String?

    val logo: FileRecord?
    val image: FileRecord?
    val background_image: FileRecord?
}
