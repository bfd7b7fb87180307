/*
 * Stores a content group as a Room row that doubles as the ContentGroup model, so reads need no
 * mapping step.
 */
package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.models.ContentGroup

/**
 * Keyed by content_group_id alone, so there is one row per id whatever its account_id.
 */
@Entity(tableName = "content_groups")
data class ContentGroupEntity(
    @PrimaryKey @ColumnInfo(name = "content_group_id") override val id: Int,
    @ColumnInfo(name = "account_id") override val accountId: Int,
    override val name: String,
    override val description: String,
    override val size: Long,
    @ColumnInfo(name = "is_downloaded") override val isDownloaded: Boolean
) : BaseEntity, ContentGroup
