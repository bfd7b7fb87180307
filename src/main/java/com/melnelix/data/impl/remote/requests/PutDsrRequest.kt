/*
 * Request body that serializes to JSON with a single integer field, "inactive".
 */
package com.melnelix.data.impl.remote.requests

import kotlinx.serialization.Serializable

@Serializable
data class PutDsrRequest(val inactive: Int)
