/*
 * Deserializes four optional access flags from JSON.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.Serializable

/**
 * Flags are nullable, so null stays distinct from false.
 */
@Serializable
data class ExternalAccessOptionsDto(
    val share: Boolean?,
    val download: Boolean?,
    val print: Boolean?,
    val addToPresentation: Boolean?
)
