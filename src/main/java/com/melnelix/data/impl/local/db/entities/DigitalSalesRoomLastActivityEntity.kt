/*
 * Holds a room's last activity as plain values that Room embeds as columns of the owning room row.
 */
package com.melnelix.data.impl.local.db.entities

import com.melnelix.data.models.DigitalSalesRoomLastActivity

data class DigitalSalesRoomLastActivityEntity(
    override val action: String = "",
    override val timestamp: String = "",
    override val plaintext: String? = null
) : DigitalSalesRoomLastActivity
