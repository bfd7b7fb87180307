/*
 * Copies any User into an internal data class, so callers get value equality and copy over the
 * user's id, account, name, contact, job and bio fields.
 */
package com.melnelix.data.models.impl

import com.melnelix.data.models.User

internal data class UserImpl(
  override val id: Int,
  override val accountId: Int,
  override val firstName: String,
  override val lastName: String,
  override val phoneNumber: String,
  override val email: String,
  override val company: String,
  override val position: String,
  override val bio: String,
) : User

/**
 * Reads each property once at call time, so later changes to the source do not reach the copy.
 */
internal fun User.toImpl() = UserImpl(
    id = id,
    accountId = accountId,
    firstName = firstName,
    lastName = lastName,
    phoneNumber = phoneNumber,
    email = email,
    company = company,
    position = position,
    bio = bio
)
