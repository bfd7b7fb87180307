/*
 * Room row for the email_templates table that also implements EmailTemplate, so a loaded row can
 * be passed on wherever that model is expected.
 */
package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.models.EmailTemplate

/**
 * The id is not generated, so the caller must supply it, and no two rows can share an
 * email_template_id. messagePlaintext is the only column that may be null.
 */
@Entity(tableName = "email_templates")
data class EmailTemplateEntity(
    @PrimaryKey @ColumnInfo(name = "email_template_id") override val id: Int,
    @ColumnInfo(name = "account_id") override val accountId: Int,
    @ColumnInfo(name = "author_id") override val authorId: Int,
    override val title: String,
    override val subject: String,
    @ColumnInfo(name = "message_html") override val messageHtml: String,
    @ColumnInfo(name = "message_plaintext") override val messagePlaintext: String?,
    @ColumnInfo(name = "is_default") override val isDefault: Boolean,
) : BaseEntity, EmailTemplate
