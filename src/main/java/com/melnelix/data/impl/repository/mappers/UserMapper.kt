/*
 * Converts user data between layers: a network record into an account-bound database row, and a
 * domain user into a string map keyed by snake_case names.
 */
package com.melnelix.data.impl.repository.mappers

import com.melnelix.data.impl.local.db.entities.UserEntity
import com.melnelix.data.impl.remote.responses.dtos.UserDto
import com.melnelix.data.models.User

/**
 * Missing company, position or bio are stored as empty strings.
 */
fun UserDto.toEntity(accountId: Int) =
    UserEntity(id = id, accountId = accountId, firstName = firstName, lastName = lastName, phoneNumber = phoneNumber, email = email, company = company.orEmpty(), position = position.orEmpty(), bio = bio.orEmpty())

fun User.toKeyValueMap() = mapOf(
    "id" to id.toString(),
    "first_name" to firstName,
    "last_name" to lastName,
    "position" to position,
    "company" to company,
    "phone_number" to phoneNumber,
    "email" to email,
    "bio" to bio
)
