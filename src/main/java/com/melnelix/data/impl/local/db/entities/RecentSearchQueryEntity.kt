package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import com.melnelix.data.models.RecentSearchQuery

@androidx.annotation.Keep
@Entity(
    tableName = LocalTables.RECENT_SEARCH_QUERIES_TABLE,
    // One entry per user and query text
    primaryKeys = [LocalTables.COLUMN_USER_ID, "query"],
    foreignKeys = [
        ForeignKey(
            entity = UserEntity::class,
            parentColumns = ["id"],
            childColumns = [LocalTables.COLUMN_USER_ID],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = TagEntity::class,
            parentColumns = ["id"],
            childColumns = ["tagId"],
            onDelete = ForeignKey.SET_NULL
        )
    ]
)
/**
 * Saving the same query text again for a user hits the composite key instead of adding a row.
 * Deleting the user removes the row; deleting the tag clears tagId.
 */
data class RecentSearchQueryEntity(
    @ColumnInfo(index = true)
    override val userId: Int,
    override val query: String,
    override val timestamp: Long,
    override val tagId: Int?,
) : BaseEntity, RecentSearchQuery
