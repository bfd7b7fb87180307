package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.models.User

/**
 * Deleting a user cascades to its presentations and recent search queries. Notifications carrying
 * its authorId remain.
 */
@androidx.annotation.Keep
@Entity(tableName = LocalTables.USERS_TABLE)
data class UserEntity(
    @PrimaryKey(autoGenerate = true) override val id: Int,
    @ColumnInfo(index = true) override val accountId: Int,
    override val firstName: String,
    override val lastName: String,
    override val phoneNumber: String,
    override val email: String,
    override val company: String,
    override val position: String,
    override val bio: String
) : BaseEntity, User
