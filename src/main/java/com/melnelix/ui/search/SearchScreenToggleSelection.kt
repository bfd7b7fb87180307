/*
 * Toggles media selection in the view model when invoked.
 */
package com.melnelix.ui.search

class SearchScreenToggleSelection(
    private val viewModel: SearchViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleSelectMedias()
    }
}
