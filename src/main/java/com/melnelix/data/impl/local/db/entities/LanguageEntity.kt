/*
 * Room row for the languages table that also implements the Language model. Each row is keyed by a
 * language_id that the caller supplies rather than one Room generates.
 */
package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.models.Language

/**
 * isRequired is stored in a column named required. Room keeps a Boolean as an SQLite integer, 0 or
 * 1.
 */
@Entity(tableName = "languages")
data class LanguageEntity(
    @PrimaryKey @ColumnInfo(name = "language_id") override val id: Int,
    override val code: String,
    override val name: String,
    @ColumnInfo(name = "short_name") override val shortName: String,
    @ColumnInfo(name = "iso_code") override val isoCode: String,
    @ColumnInfo(name = "required") override val isRequired: Boolean,
) : BaseEntity, Language
