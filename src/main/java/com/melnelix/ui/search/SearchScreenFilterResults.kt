/*
 * Forwards the given tag viewers to the view model to filter the current results.
 */
package com.melnelix.ui.search

import com.melnelix.ui.common.util.TagViewer

class SearchScreenFilterResults(
    private val viewModel: SearchViewModel
) : (List<TagViewer>) -> Unit {
    override fun invoke(tags: List<TagViewer>) {
        viewModel.filterResults(tags)
    }
}
