/*
 * Screen state for the collection list; it starts out empty.
 */
package com.melnelix.ui.collections.view

import com.melnelix.data.models.Collection

data class CollectionsUiState(
    val collections: List<Collection> = listOf(),
)
