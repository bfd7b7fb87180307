/*
 * Copies an SSO configuration DTO's account id, URL and account name unchanged into its database
 * entity.
 */
package com.melnelix.data.impl.repository.mappers

import com.melnelix.data.impl.local.db.entities.SsoConfigurationEntity
import com.melnelix.data.impl.remote.responses.dtos.SsoConfigurationDto

internal fun SsoConfigurationDto.toEntity() = SsoConfigurationEntity(
    accountID = this.accountID,
    url = this.url,
    accountName = this.accountName
)
