/*
 * Holds the add-to-collection dialog's immutable state: the target media ids, candidate
 * collections, chosen collection ids, and the search field's text and focus.
 */
package com.melnelix.ui.collections.dialogs.addto

import com.melnelix.data.models.Collection
import java.util.UUID

data class AddToCollectionUiState(
    val mediaIds: List<Int> = emptyList(),
    val collections: List<Collection> = emptyList(),
    val selectedCollectionIds: Set<UUID> = emptySet(),
    val collectionSearchQuery: String = "",
    val collectionSearchIsFocused: Boolean = false,
)
