/*
 * Room entity for the "collections" table, implementing Collection, keyed by a UUID instead of an
 * Int. It holds author details, an optional creation string and three Boolean state flags.
 */
package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.models.Collection
import java.util.UUID

/**
 * Collection entity
 */
@Entity(
    tableName = "collections"
)
/**
 * autoGenerate is false, so every insert must supply its own UUID. isDeleted, isLocal and isSynced
 * are stored by Room as 0/1 integer columns.
 */
data class CollectionEntity(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "collection_id") override val id: UUID, // This is a UUID
    @ColumnInfo(name = "account_id") override val accountId: Int,
    override val name: String,
    override val description: String?,
    @ColumnInfo(name = "author_user_id") override val authorUserId: Int,
    @ColumnInfo(name = "author_name") override val authorName: String,
    @ColumnInfo(name = "created_on") override val createdOn: String?,
    @ColumnInfo(name = "is_deleted") override val isDeleted: Boolean,
    @ColumnInfo(name = "is_local") override val isLocal: Boolean,
    @ColumnInfo(name = "is_synced") override val isSynced: Boolean,
    override val sort: Int
) : BaseEntity, Collection
