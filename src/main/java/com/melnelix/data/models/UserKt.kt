/*
 * Extension helpers for User: a display name built from its name parts, and a copy that overrides
 * selected fields.
 */
package com.melnelix.data.models

/**
 * Blank parts are dropped before joining with one space, so "Ann" and " " give "Ann", and two
 * blank names give an empty string.
 */
val User.fullName: String
    get() = listOf(firstName, lastName)
        .filter { it.isNotBlank() }
        .joinToString(" ")
    
/**
 * Returns an anonymous User that delegates to this, so any member not overridden here still reads
 * from the original object.
 */
fun User.copy(
    firstName: String = this.firstName,
    lastName: String = this.lastName,
    phoneNumber: String = this.phoneNumber,
    email: String = this.email,
    company: String = this.company,
    position: String = this.position
) = object : User by this {
    override val firstName = firstName
    override val lastName = lastName
    override val phoneNumber = phoneNumber
    override val email = email
    override val company = company
    override val position = position
}
