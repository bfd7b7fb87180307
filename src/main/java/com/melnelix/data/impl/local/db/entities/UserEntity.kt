package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.models.User

/**
 * No foreign keys point at users, so deleting a user leaves its presentations, recent search
 * queries and notifications in place.
 */
@androidx.annotation.Keep
@Entity(tableName = LocalTables.USERS_TABLE)
data class UserEntity(
    @PrimaryKey @ColumnInfo(name = LocalTables.COLUMN_USER_ID) override val id: Int,
    @ColumnInfo(name = "account_id") override val accountId: Int,
    @ColumnInfo(name = "first_name") override val firstName: String,
    @ColumnInfo(name = "last_name") override val lastName: String,
    @ColumnInfo(name = "phone_number") override val phoneNumber: String,
    override val email: String,
    override val company: String,
    override val position: String,
    override val bio: String
) : BaseEntity, User
