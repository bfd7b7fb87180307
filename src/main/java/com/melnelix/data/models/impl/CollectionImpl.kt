/*
 * Concrete Collection as a data class, adding value equality, hashing and copy.
 */
package com.melnelix.data.models.impl

import com.melnelix.data.models.Collection
import java.util.UUID

data class CollectionImpl(
    override val id : UUID = UUID.randomUUID(),
    override val accountId : Int = 0,
    override val name : String = "",
    override val description : String? = null,
    override val authorUserId : Int = 0,
    override val authorName : String = "",
    override val createdOn: String? = "",
    override val isDeleted: Boolean = false,
    override val isLocal: Boolean = true,
    override val isSynced: Boolean = true,
    override val sort: Int = 0
) : Collection
