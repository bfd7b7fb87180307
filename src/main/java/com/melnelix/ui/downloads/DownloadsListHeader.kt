/*
 * Draws the header above the downloads list. It picks one of two bars based on the selection flag
 * in DownloadsUiState, then closes with a thin, half-transparent white divider.
 */
package com.melnelix.ui.downloads

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.melnelix.data.models.Media

class DownloadsListHeader(
    private val uiState: DownloadsUiState,
    private val viewModel: DownloadsViewModel,
    private val downloads: List<Media>,
    private val onSortOptionsClick: () -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // While media are being selected, the controls bar replaces the filter bar. Otherwise
            // the filter bar shows the downloads with the current sort and forwards clicks on the
            // sort options.
            if (uiState.selectingMedias) {
                DownloadsControlsBar(
                    state = uiState,
                    model = viewModel
                )
            } else {
                DownloadsFiltersBar(
                    downloads,
                    uiState.sort,
                    onSortOptionsClick = onSortOptionsClick
                )
            }
            // Drawn in both modes, so the header always ends with the same separator.
            Divider(
                color = Color.White.copy(alpha = 0.5f),
                thickness = 0.5.dp
            )
        }
    }
}
