/*
 * Immutable snapshot of the favorites screen; every field defaults to an empty list or false.
 */
package com.melnelix.ui.favorites

import com.melnelix.data.models.Media

data class FavoritesUiState(
    val favoriteMedias:List<Media> = listOf(),
    val basketMedias:List<Media> = listOf(),
    val selectedMedias:List<Int> = listOf(),
    val selectingMedias:Boolean = false,
)
