/*
 * Restores cleared media by marking every given id as in the basket again.
 */
package com.melnelix.ui.basket

internal suspend fun undoClearBasketEffect(
    viewModel: BasketViewModel,
    removedMedias: List<Int>
) {
    viewModel.updateMediaInBasket(
        mediaIds = removedMedias,
        inBasket = true
    )
}
