/*
 * Maps one JSON room object, decoded by kotlinx.serialization, into an immutable value holding its
 * flags, counts, owner, title, last activity and user list.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only last_activity and userlist may be left out of the JSON, falling back to null and an empty
 * list; the other properties have no defaults.
 */
@Serializable
data class DigitalSalesRoomDto(
    val guid: String,
    val archived: Int,
    val deleted: Int,
    val disabled: Int,
    val invitedCount: Int,
    @SerialName("last_activity")
    val lastActivity: DigitalSalesRoomLastActivityDto? = null,
    val owner: String?,
    val title: String,
    val created: String,
    @SerialName("userlist")
    val users: List<DigitalSalesUserDto> = emptyList(),
)
