/*
 * A presentation owned by a user, with string timestamps and an optional media id.
 */
package com.melnelix.data.models

interface Presentation {
    val id: Int
    val created: String
    val updated: String
    val name: String
    val userId: Int
    val mediaId: Int?
}
