/*
 * Runs the view model's tag search with the stored set of tags, suspending until it returns.
 */
package com.melnelix.ui.search

import com.melnelix.data.models.Tag

class SearchScreenSearchByTags(
    private val viewModel: SearchViewModel,
    private val tags: Set<Tag>
) {
    suspend operator fun invoke() {
        viewModel.searchByTags(tags = tags)
    }
}
