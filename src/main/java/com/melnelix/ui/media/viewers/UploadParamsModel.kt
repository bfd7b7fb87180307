/*
 * Holds three string values, type, guid and user, as one serializable record.
 */
package com.melnelix.ui.media.viewers

import kotlinx.serialization.Serializable

@Serializable
data class UploadParamsModel(
    val type: String,
    val guid: String,
    val user: String
)
