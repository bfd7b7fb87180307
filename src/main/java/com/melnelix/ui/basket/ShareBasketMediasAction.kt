package com.melnelix.ui.basket

import androidx.compose.runtime.State

/**
  * Shares basket medias.
  *
  * @param onShareMedias Callback to share medias.
  * @param basketUiState Basket UI state.
  */
private class ShareBasketMediasAction(
    private val onShareMedias: (mediaIds: List<Int>) -> Unit,
    private val basketUiState: State<BasketUiState>
) : () -> Unit {
    override fun invoke() {
        // Read when invoked, so every media currently in the basket is shared, not just
        // selectedMedias.
        val mediaIds = basketUiState.value
            .basketMedias
            .map { it.id }

        onShareMedias(mediaIds)
    }
}
