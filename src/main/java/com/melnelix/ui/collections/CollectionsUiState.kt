/*
 * Screen state with both collection lists empty until the first emission.
 */
package com.melnelix.ui.collections

import com.melnelix.data.models.Collection

data class CollectionsUiState(
    val localCollections: List<Collection> = emptyList(),
    val sharedCollections: List<Collection> = emptyList(),
)
