/*
 * Counts the results the view model returns as filtered by the given tags.
 */
package com.melnelix.ui.search

import com.melnelix.ui.common.util.TagViewer

class SearchScreenFilteredCount(
    private val viewModel: SearchViewModel
) : (List<TagViewer>) -> Int {
    override fun invoke(tags: List<TagViewer>): Int {
        return viewModel.getFilteredResults(tags).size
    }
}
