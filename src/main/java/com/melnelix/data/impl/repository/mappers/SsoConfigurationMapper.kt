package com.melnelix.data.impl.repository.mappers

import com.melnelix.data.impl.local.db.entities.SsoConfigurationEntity
import com.melnelix.data.impl.remote.responses.dtos.SsoConfigurationDto

/**
 * Renames fields: accountID becomes accountId and url becomes serviceUrl.
 */
internal fun SsoConfigurationDto.toEntity() = SsoConfigurationEntity(
    accountId = this.accountID,
    serviceUrl = this.url,
    accountName = this.accountName
)
