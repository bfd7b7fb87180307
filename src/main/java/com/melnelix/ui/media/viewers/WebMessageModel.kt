/*
 * Serializable method-call message carrying success and error method ids, with optional arguments
 * stored under the "data" key.
 */
package com.melnelix.ui.media.viewers

import com.melnelix.data.impl.remote.services.PolymorphicString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WebMessageModel(
    val methodName: String,
    val successMethodId: String,
    val errorMethodId: String,
    @SerialName("data") val arguments: PolymorphicString?
)
