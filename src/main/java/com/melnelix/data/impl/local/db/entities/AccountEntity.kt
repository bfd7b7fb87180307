package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.models.Account

@Entity(
    tableName = "accounts"
)
/**
 * Room table "accounts"; only id renames its column (account_id), the rest use property names.
 */
data class AccountEntity(
    @PrimaryKey @ColumnInfo(name = "account_id") override val id: Int,
    override val name: String,
    override val microLearningEnabled: Boolean,
    override val downloadAllContent: Boolean,
    override val downloadAsIGo: Boolean
) : BaseEntity, Account
