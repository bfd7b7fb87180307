/*
 * A user collection keyed by UUID, with its author, sort order, and deleted, local and synced
 * flags.
 */
package com.melnelix.data.models

import java.util.UUID

interface Collection {
    val id: UUID
    val accountId: Int
    val name: String
    val description: String?
    val createdOn: String?
    val authorName: String
    val authorUserId: Int
    val sort: Int
    val isDeleted: Boolean
    val isLocal: Boolean
    val isSynced: Boolean
}
