/*
 * Defines the Room row for a presentation, keyed by presentation_id; it implements BaseEntity and
 * the Presentation model, so one object serves both.
 */
package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.models.Presentation

/**
 * mediaId is nullable, so a presentation may exist without media.
 */
@androidx.annotation.Keep
@Entity(
    tableName = LocalTables.PRESENTATIONS_TABLE,
)
/**
 * userId and mediaId use shared LocalTables column names, and no foreign keys are declared, so
 * neither value is checked against other tables.
 */
data class PresentationEntity(
    @PrimaryKey @ColumnInfo(name = "presentation_id") override val id: Int,
    @ColumnInfo(name = LocalTables.COLUMN_USER_ID)  override val userId : Int,
    @ColumnInfo(name = LocalTables.COLUMN_MEDIA_ID)  override val mediaId : Int?,
    override val name: String,
    override val created: String,
    override val updated: String,
) : BaseEntity, Presentation
