/*
 * Carries a user's editable profile fields. The ColumnInfo names map id, first name, last name and
 * phone number to snake_case columns, while the other fields keep their property names.
 */
package com.melnelix.data.impl.local.db.entities.update

import androidx.room.ColumnInfo

data class UpdateUserEntity(
    @ColumnInfo(name = "user_id") val id: Int,
    @ColumnInfo(name = "first_name") val firstName: String,
    @ColumnInfo(name = "last_name") val lastName: String,
    @ColumnInfo(name = "phone_number") val phoneNumber: String,
    val email: String,
    val company: String,
    val position: String,
    val bio: String
)
