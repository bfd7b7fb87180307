package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.melnelix.data.models.RecentSearchQuery

@androidx.annotation.Keep
@Entity(
    tableName = LocalTables.RECENT_SEARCH_QUERIES_TABLE,
    // One entry per user and query text
    primaryKeys = [LocalTables.COLUMN_USER_ID, "query"],
)
/**
 * Saving the same query text again for a user hits the composite key instead of adding a row.
 */
data class RecentSearchQueryEntity(
    @ColumnInfo(name = LocalTables.COLUMN_USER_ID)
    override val userId: Int,
    override val query: String,
    override val timestamp: Long,
    override val tagId: Int?,
) : BaseEntity, RecentSearchQuery
