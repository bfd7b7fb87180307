package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.melnelix.data.models.LanguageLabel

/**
 * The composite primary key allows only one value per key within each language, while the same
 * key may repeat across languages.
 */
@Entity(tableName = "language_labels", primaryKeys = ["language_id", "locale_key"])
data class LanguageLabelEntity (
    @ColumnInfo(name = "language_id") val languageId: Int,
    @ColumnInfo(name = "locale_key") override val key: String,
    override val value: String
): BaseEntity, LanguageLabel
