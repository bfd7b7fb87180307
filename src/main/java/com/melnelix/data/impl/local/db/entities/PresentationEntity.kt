package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.melnelix.data.models.Presentation

/**
 * Deleting the owning user deletes its presentations, but deleting the media only clears mediaId,
 * so mediaId must stay nullable. Both key columns are indexed so parent deletes avoid full scans.
 */
@androidx.annotation.Keep
@Entity(
    tableName = LocalTables.PRESENTATIONS_TABLE,
    foreignKeys = [
        ForeignKey(
            onDelete = ForeignKey.CASCADE,
            entity = UserEntity::class,
            parentColumns = ["id"],
            childColumns = [LocalTables.COLUMN_USER_ID],
        ),
        ForeignKey(
            onDelete = ForeignKey.SET_NULL,
            entity = MediaEntity::class,
            parentColumns = ["id"],
            childColumns = [LocalTables.COLUMN_MEDIA_ID],
        )
    ]
)
data class PresentationEntity(
    @PrimaryKey(autoGenerate = true) override val id: Int,
    @ColumnInfo(index = true)  override val userId : Int,
    @ColumnInfo(index = true)  override val mediaId : Int?,
    override val name: String,
    override val created: String,
    override val updated: String,
) : BaseEntity, Presentation
