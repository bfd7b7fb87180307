package com.melnelix.data.impl.repository.mappers

import com.melnelix.data.impl.local.db.entities.NotificationEntity
import com.melnelix.data.impl.remote.responses.dtos.NotificationDto

// --- Notification Mappers ---

internal fun NotificationDto.toEntity() = NotificationEntity(
    id = this.id,
    message = this.message,
    darkMessage = this.darkMessage,
    subject = this.subject,
    url = this.url,
    darkUrl = this.darkUrl,
    sentOn = this.sentOn,
    createdOn = this.createdOn,
    viewed = this.viewed == 1,
    authorId = this.authorId
)
