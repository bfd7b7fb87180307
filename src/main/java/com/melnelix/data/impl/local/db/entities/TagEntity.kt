package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.models.Tag

/**
 * accountId is not a foreign key, so no cascade removes these tags.
 */
@androidx.annotation.Keep
@Entity(tableName = LocalTables.TAGS_TABLE)
data class TagEntity(
    @PrimaryKey @ColumnInfo(name = "tag_id") override val id: Int,
    @ColumnInfo(name = "account_id") override val accountId: Int,
    override val name: String,
    override val type: String,
    override val color: String
) : BaseEntity, Tag
