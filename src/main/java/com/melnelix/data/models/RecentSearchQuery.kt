/*
 * A user's recent search, by query text or by tag id, both optional, with a Long timestamp.
 */
package com.melnelix.data.models

interface RecentSearchQuery {
    val userId: Int
    val query: String?
    val tagId: Int?
    val timestamp: Long
}
