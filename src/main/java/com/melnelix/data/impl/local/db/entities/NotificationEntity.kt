/*
 * Maps a notification to a Room table row; it implements both BaseEntity and the Notification
 * model, so one object serves the database and the model's callers.
 */
package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.models.Notification

/**
 * Room stores sentOn and createdOn as text columns, and darkMessage and darkUrl default to null,
 * so callers may omit them.
 */
@androidx.annotation.Keep
@Entity(
    tableName = LocalTables.NOTIFICATIONS_TABLE,
    foreignKeys = []
)
/**
 * The caller supplies id. authorId is not a foreign key, so deleting its user leaves
 * notifications in place.
 */
data class NotificationEntity(
    @PrimaryKey override val id: Int,
    override val message: String,
    @ColumnInfo(name = "dark_message") override val darkMessage: String? = null,
    override val subject: String,
    override val url: String?,
    @ColumnInfo(name = "dark_url") override val darkUrl: String? = null,
    @ColumnInfo(name = LocalTables.COLUMN_NOTIFICATION_SENTON) override val sentOn: String,
    @ColumnInfo(name = LocalTables.COLUMN_NOTIFICATION_CREATEDON) override val createdOn: String,
    override val viewed: Boolean,
    @ColumnInfo(name = "author_id")
    override val authorId: Int
) : BaseEntity, Notification
