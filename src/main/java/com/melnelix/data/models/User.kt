/*
 * A user profile within an account: names, company, position, contact details and bio.
 */
package com.melnelix.data.models

interface User {
    val accountId: Int
    val id: Int

    val company: String
    val firstName: String
    val lastName: String
    val phoneNumber: String
    val bio: String
    val position: String
    val email: String
}
