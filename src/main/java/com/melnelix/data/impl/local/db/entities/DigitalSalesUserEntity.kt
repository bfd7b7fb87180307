/*
 * Stores a digital sales user as a Room row that also serves as the DigitalSalesUser model.
 */
package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.models.DigitalSalesUser

/**
 * Rows are keyed by email, so only one user per email is stored, and guid has no uniqueness
 * constraint here.
 */
@Entity(tableName = "digital_sales_user")
data class DigitalSalesUserEntity (
    @PrimaryKey override val email: String,
    override val location: String? = null,
    @ColumnInfo(name = "last_activity") override val lastActivity: String? = null,
    override val guid: String
) : DigitalSalesUser, BaseEntity
