package com.melnelix.data.impl.local.db.entities

import com.melnelix.data.models.DigitalSalesRoom

/**
 * lastActivity defaults to null, so a room can be built without activity; archived, deleted and
 * disabled are Ints.
 */
data class DigitalSalesRoomEntity(
    override val guid: String,
    override val title: String,
    override val archived: Int,
    override val deleted: Int,
    override val disabled: Int,
    override val invitedCount: Int,
    override val owner: String,
    override val created: String,

    override val lastActivity: DigitalSalesRoomLastActivityEntity? = null,

    override val userId: Int
) : BaseEntity, DigitalSalesRoom
