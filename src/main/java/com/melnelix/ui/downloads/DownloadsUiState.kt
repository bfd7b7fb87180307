/*
 * Holds the downloads screen's media lists, selected media ids, the selection-mode flag and an
 * optional sort.
 */
package com.melnelix.ui.downloads

import com.melnelix.data.models.Media

data class DownloadsUiState(
    val downloadedMedias: List<Media> = emptyList(),
    val favoriteMedias: List<Media> = emptyList(),
    val basketMedias: List<Media> = emptyList(),
    val selectedMedias: List<Int> = emptyList(),
    val selectingMedias: Boolean = false,
    val sort: Sort? = null
)
