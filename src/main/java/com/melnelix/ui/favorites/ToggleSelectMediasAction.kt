package com.melnelix.ui.favorites

/**
 * Handles logic for toggling select medias
 */
private class ToggleSelectMediasAction(private val viewModel: FavoritesViewModel) : () -> Unit {
    override fun invoke() {
        // Called with no argument, unlike the explicit false used after adding to a collection.
        viewModel.toggleSelectMedias()
    }
}
