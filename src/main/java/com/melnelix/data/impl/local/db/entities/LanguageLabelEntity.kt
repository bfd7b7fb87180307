package com.melnelix.data.impl.local.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.melnelix.data.models.LanguageLabel

/**
 * The composite unique index allows only one value per key within each language, while the same
 * key may repeat across languages.
 */
@Entity(
    foreignKeys = [ForeignKey(entity = LanguageEntity::class, parentColumns = ["id"], childColumns = ["languageId"])],
    indices = [Index("languageId"), Index("key"), Index("value"), Index(value = ["languageId","key"], unique = true)]
)
internal data class LanguageLabelEntity (
    val languageId: Int,
    override val key: String,
    override val value: String
): BaseEntity, LanguageLabel
