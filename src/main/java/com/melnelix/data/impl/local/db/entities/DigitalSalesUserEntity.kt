package com.melnelix.data.impl.local.db.entities

import com.melnelix.data.models.DigitalSalesUser

/**
 * Only email and guid are required; location and lastActivity default to null.
 */
data class DigitalSalesUserEntity (
    override val email: String,
    override val location: String? = null,
    override val lastActivity: String? = null,
    override val guid: String
) : DigitalSalesUser, BaseEntity
