/*
 * A tag in an account, with its name, type and colour as strings.
 */
package com.melnelix.data.models

interface Tag {
    val id: Int
    val accountId: Int

    val name: String
    val type: String
    val color: String
}
