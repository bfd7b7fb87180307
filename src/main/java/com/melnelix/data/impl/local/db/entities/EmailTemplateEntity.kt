package com.melnelix.data.impl.local.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melnelix.data.models.EmailTemplate

/**
 * Both accountId and authorId must name existing AccountEntity rows. Each foreign-key column is
 * indexed so changes to parent accounts avoid full table scans.
 */
@Entity(
    indices = [Index("accountId"), Index("authorId")],
    foreignKeys = [
        ForeignKey(entity = AccountEntity::class, parentColumns = ["id"], childColumns = ["accountId"]),
        ForeignKey(entity = AccountEntity::class, parentColumns = ["id"], childColumns = ["authorId"])
    ]
)
internal data class EmailTemplateEntity(
    @PrimaryKey override val id: Int,
    override val accountId: Int,
    override val authorId: Int,
    override val title: String,
    override val subject: String,
    override val messageHtml: String,
    override val messagePlaintext: String?,
    override val isDefault: Boolean,
) : BaseEntity, EmailTemplate
