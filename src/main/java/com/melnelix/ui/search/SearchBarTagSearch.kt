/*
 * Takes the first value of the view model's tag lookup for the stored name and, if it is non-null,
 * searches by that single tag.
 */
package com.melnelix.ui.search

import com.melnelix.data.models.Tag
import kotlinx.coroutines.flow.first

class SearchBarTagSearch(
    private val viewModel: SearchViewModel,
    private val clearText: String,
    private val onSearchByTag: (Set<Tag>) -> Unit
) {
    suspend operator fun invoke() {
        viewModel.getSearchTagsByName(tagName = clearText).first()?.let { tag ->
            onSearchByTag(setOf(tag))
        }
    }
}
