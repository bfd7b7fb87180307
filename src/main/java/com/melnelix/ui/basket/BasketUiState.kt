package com.melnelix.ui.basket

import androidx.compose.runtime.mutableStateListOf
import com.melnelix.data.models.Media

/**
 * Basket UI state.
 *
 * @param basketMedias Medias in the basket.
 * @param selectedMedias IDs of the selected medias.
 * @param selectingMedias Whether the medias are being selected.
 */
data class BasketUiState(
    val basketMedias: List<Media> = mutableStateListOf(),
    val selectedMedias: List<Int> = emptyList(),
    val selectingMedias: Boolean = false
)
