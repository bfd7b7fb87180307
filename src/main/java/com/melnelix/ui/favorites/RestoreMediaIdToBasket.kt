/*
 * Re-adds one media id to the basket, serving as the removal undo.
 */
package com.melnelix.ui.favorites

internal suspend fun restoreMediaIdToBasket(viewModel: FavoritesViewModel, mediaId: Int) {
    viewModel.updateMediasInBasket(listOf(mediaId), true)
}
