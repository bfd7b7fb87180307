package com.melnelix.data.impl.local.db.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melnelix.data.models.Language

/**
 * code is unique, so a second language with the same code violates the constraint.
 */
@Entity(indices = [Index("code", unique = true)])
internal data class LanguageEntity(
    @PrimaryKey override val id: Int,
    override val code: String,
    override val name: String,
    override val shortName: String,
    override val isoCode: String,
    override val isRequired: Boolean,
) : BaseEntity, Language
