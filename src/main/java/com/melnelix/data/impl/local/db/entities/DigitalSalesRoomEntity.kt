/*
 * Persists a digital sales room as one Room row keyed by guid, with its last activity flattened
 * into the same table.
 */
package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.models.DigitalSalesRoom

/**
 * The lastActivity_ prefix keeps the embedded column names apart from the room's own columns; Room
 * reads lastActivity back as null when all of those columns are null.
 */
@Entity(tableName = "digital_sales_rooms")
data class DigitalSalesRoomEntity(
    @PrimaryKey override val guid: String,
    override val title: String,
    override val archived: Int,
    override val deleted: Int,
    override val disabled: Int,
    override val invitedCount: Int,
    override val owner: String,
    override val created: String,

    @Embedded(prefix = "lastActivity_") override val lastActivity: DigitalSalesRoomLastActivityEntity? = null,

    @ColumnInfo(name = "user_id") override val userId: Int
) : BaseEntity, DigitalSalesRoom
