/*
 * Passes a chosen sort action straight to the view model's sort update.
 */
package com.melnelix.ui.search

import com.melnelix.ui.search.components.SortAction

class SearchScreenSortChange(
    private val viewModel: SearchViewModel
) : (SortAction) -> Unit {
    override fun invoke(sort: SortAction) {
        viewModel.updateSort(sort)
    }
}
