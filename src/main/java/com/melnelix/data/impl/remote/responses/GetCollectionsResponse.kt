/*
 * Decodes a list of collections, which the JSON carries under the field agendas rather than
 * collections.
 */
package com.melnelix.data.impl.remote.responses

import com.melnelix.data.impl.remote.responses.dtos.CollectionDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetCollectionsResponse(
    @SerialName("agendas")
    val collections: List<CollectionDto>
)
