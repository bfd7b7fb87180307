/*
 * Decodes two SSO configurations from the JSON keys toro and mytopconapp; either may be null.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.Serializable

@Serializable
data class SsoConfigurationsDto(
    val toro: SsoConfigurationDto?,
    val mytopconapp: SsoConfigurationDto?
)
