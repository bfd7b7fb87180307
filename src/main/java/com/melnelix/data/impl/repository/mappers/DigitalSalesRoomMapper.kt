/*
 * Converts digital sales room DTOs, their last activity and their users into database entities,
 * taking from the caller the ids the DTOs don't carry: a user id for rooms and a guid for users. A
 * missing owner is stored as an empty string, and an absent last activity stays null.
 */
package com.melnelix.data.impl.repository.mappers

import com.melnelix.data.impl.local.db.entities.DigitalSalesRoomEntity
import com.melnelix.data.impl.local.db.entities.DigitalSalesRoomLastActivityEntity
import com.melnelix.data.impl.local.db.entities.DigitalSalesUserEntity
import com.melnelix.data.impl.remote.responses.dtos.DigitalSalesRoomDto
import com.melnelix.data.impl.remote.responses.dtos.DigitalSalesRoomLastActivityDto
import com.melnelix.data.impl.remote.responses.dtos.DigitalSalesUserDto

// --- Digital Sales Room Mappers ---

internal fun DigitalSalesRoomDto.toEntity(userId: Int) = DigitalSalesRoomEntity(
    guid = guid,
    title = title,
    archived = archived,
    deleted = deleted,
    disabled = disabled,
    invitedCount = invitedCount,
    owner = owner ?: "",
    created = created,
    lastActivity = lastActivity?.toEntity(),
    userId = userId
)

/**
 * Copies both fields unchanged; the room mapper reaches it through a safe call on lastActivity.
 */
internal fun DigitalSalesRoomLastActivityDto.toEntity() = DigitalSalesRoomLastActivityEntity(
    action = action,
    timestamp = timestamp
)

/**
 * The guid argument is stored as the user row's guid, tying it to the room it belongs to.
 */
internal fun DigitalSalesUserDto.toEntity(guid: String) = DigitalSalesUserEntity(
    email = email,
    location = location,
    lastActivity = lastActivity,
    guid = guid
)
