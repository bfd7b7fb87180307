/*
 * Puts the individual-actions dialog's single media back into the basket. Any other routing type
 * makes the cast throw.
 */
package com.melnelix.ui.basket

internal suspend fun mediaInBasketEffect(
    viewModel: BasketViewModel,
    routing: BasketDialogRouting
) {
    val mediaId = (routing as BasketDialogRouting.IndividualActions).media.mediaId
    viewModel.updateMediaInBasket(
        mediaIds = listOf(mediaId),
        inBasket = true
    )
}
