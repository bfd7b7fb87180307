package com.melnelix.data.impl.repository.mappers

import com.melnelix.data.impl.local.db.entities.EmailTemplateEntity
import com.melnelix.data.impl.remote.responses.dtos.EmailTemplateDto

// --- Email Template Mappers ---

internal fun EmailTemplateDto.toEntity() = EmailTemplateEntity(
    id = this.id,
    accountId = this.accountId,
    authorId = this.authorId,
    title = this.title,
    subject = this.subject,
    messageHtml = this.messageHtml,
    messagePlaintext = this.messagePlaintext,
    isDefault = this.isDefault == 1
)
