/*
 * Holds the presentations screen state: media lists, the ids the user picked, and whether
 * selection mode is on.
 */
package com.melnelix.ui.presentations

import com.melnelix.data.models.Media

data class PresentationsUiState(
    val presentationsMedias: List<Media> = listOf(),
    val favoriteMedias: List<Media> = listOf(),
    val basketMedias: List<Media> = listOf(),
    val selectedMedias: List<Int> = listOf(),
    val selectingMedias: Boolean = false
)
