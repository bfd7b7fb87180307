/*
 * Immutable snapshot of viewer state; the defaults mean no user and no collections.
 */
package com.melnelix.ui.media.viewers

import com.melnelix.data.models.Collection
import com.melnelix.data.models.User

data class WebBundleState(
    val user: User? = null,
    val collections: List<Collection> = emptyList()
)
