/*
 * Carries a function name, success and error strings, optional arguments and an encoded flag.
 */
package com.melnelix.ui.media.viewers

import com.melnelix.data.impl.remote.services.PolymorphicString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When args or encoded are absent, their defaults apply, but an explicit null stays null.
 */
@Serializable
data class WebBundleBridgeCall(
    @SerialName("functionname")
    val functionName: String,
    val success: String,
    val error: String,
    @SerialName("args")
    val arguments: List<PolymorphicString>? = emptyList(),
    val encoded: Boolean? = false
)
