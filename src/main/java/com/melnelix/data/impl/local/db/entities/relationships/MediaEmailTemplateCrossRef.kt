/*
 * Links a media item to an email template in a Room table, holding only the two ids.
 */
package com.melnelix.data.impl.local.db.entities.relationships

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.melnelix.data.impl.local.db.entities.BaseEntity

/**
 * Either id may repeat across rows, but each pair is unique.
 */
@Entity(tableName = "media_email_template_cross_refs", primaryKeys = ["media_id", "email_template_id"])
data class MediaEmailTemplateCrossRef(
  @ColumnInfo(name = "media_id") val mediaId: Int,
  @ColumnInfo(name = "email_template_id") val emailTemplateId: Int,
) : BaseEntity
