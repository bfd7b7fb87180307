/*
 * Converts an UpdateUser into an UpdateUserEntity by copying all eight fields one to one, with no
 * checks or transformation.
 */
@file:JvmName("UpdateUserEntityKt")

package com.melnelix.data.impl.local.db.entities.update

import com.melnelix.data.models.update.UpdateUser

fun UpdateUser.toEntity() = UpdateUserEntity(
    id = id,
    firstName = firstName,
    lastName = lastName,
    phoneNumber = phoneNumber,
    email = email,
    company = company,
    position = position,
    bio = bio
)
