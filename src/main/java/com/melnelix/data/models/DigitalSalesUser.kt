/*
 * A digital sales user with an email, an optional location and an optional last activity.
 */
package com.melnelix.data.models

interface DigitalSalesUser {
    val location: String?
    val email: String
    val guid: String
    val lastActivity: String?
}
