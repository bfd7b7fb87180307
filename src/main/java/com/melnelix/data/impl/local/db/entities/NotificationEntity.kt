package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.models.Notification

@androidx.annotation.Keep
@Entity(
    tableName = LocalTables.NOTIFICATIONS_TABLE,
    foreignKeys = []
)
/**
 * Room assigns id on insert when it is 0. authorId is indexed but is not a foreign key, so
 * deleting its user leaves notifications in place.
 */
data class NotificationEntity(
    @PrimaryKey(autoGenerate = true) override val id: Int,
    override val message: String,
    override val darkMessage: String? = null,
    override val subject: String,
    override val url: String?,
    override val darkUrl: String? = null,
    @ColumnInfo(name = LocalTables.COLUMN_NOTIFICATION_SENTON) override val sentOn: String,
    @ColumnInfo(name = LocalTables.COLUMN_NOTIFICATION_CREATEDON) override val createdOn: String,
    override val viewed: Boolean,
    @ColumnInfo(index = true)
    override val authorId: Int
) : BaseEntity, Notification
