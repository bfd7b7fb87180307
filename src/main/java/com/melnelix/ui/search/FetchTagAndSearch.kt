/*
 * Searches by the single tag with the given id; an unknown id starts no search.
 */
package com.melnelix.ui.search

import com.melnelix.data.models.Tag

internal suspend fun fetchTagAndSearch(
    viewModel: SearchViewModel,
    tagId: Int,
    onSearchByTag: (Set<Tag>) -> Unit) {
  viewModel.getTagById(tagId)?.let { tag -> onSearchByTag(setOf(tag)) }
}
