/*
 * Holds one micro-learning theme decoded from JSON, where every field accepts null.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "microlearningName" fills microLearningName; the other keys match their property
 * names.
 */
@Serializable
data class MicroLearningThemeDto(
    @SerialName("microlearningName") val microLearningName: String?,
    val themeColor: String?,
    val themeLogo: String?,
)
