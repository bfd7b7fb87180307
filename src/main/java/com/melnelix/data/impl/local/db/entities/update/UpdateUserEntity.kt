package com.melnelix.data.impl.local.db.entities.update

/**
 * Every profile field is non-null, so callers must supply all of them, not only the ones that
 * changed.
 */
data class UpdateUserEntity(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val email: String,
    val company: String,
    val position: String,
    val bio: String
)
