/*
 * Describes an edit to a User, starting from its current values.
 */
package com.melnelix.data.models.update

import com.melnelix.data.models.User

/**
 * Defaults read from user, which comes first; accountId has no field here.
 */
data class UpdateUser(
  val user: User,
  val id: Int = user.id,
  val firstName: String = user.firstName,
  val lastName: String = user.lastName,
  val phoneNumber: String = user.phoneNumber,
  val email: String = user.email,
  val company: String = user.company,
  val position: String = user.position,
  val bio: String = user.bio,
)
