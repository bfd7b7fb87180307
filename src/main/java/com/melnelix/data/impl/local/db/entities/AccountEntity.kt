package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.models.Account

@Entity(
    tableName = "accounts"
)
/**
 * Room table "accounts"; only microLearningEnabled renames its column, the rest use property
 * names.
 */
data class AccountEntity(
    @PrimaryKey override val id: Int,
    override val name: String,
    @ColumnInfo(name = "microlearning_enabled") override val microLearningEnabled: Boolean,
    override val downloadAllContent: Boolean,
    override val downloadAsIGo: Boolean
) : BaseEntity, Account
