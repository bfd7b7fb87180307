/*
 * The shared base of Category and Media: an id, owning account id, name and description.
 */
package com.melnelix.data.models

interface ContentItem {
    val id: Int
    val accountId: Int
    val name: String
    val description: String
}
