/*
 * Draws the favorites list header. While medias are being selected it shows a controls bar;
 * otherwise it shows a filters bar built from the favorite medias. A thin divider follows either
 * bar. State and view model are fixed at construction, so showing newer state needs a new
 * instance.
 */
package com.melnelix.ui.favorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class FavoritesScreenHeader(
    private val state: FavoritesUiState,
    private val model: FavoritesViewModel
) {

    @Composable
    operator fun invoke(scope: LazyItemScope):Unit {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Only the controls bar receives the view model; the filters bar gets just the
            // favorites list.
            if (state.selectingMedias) FavoritesControlsBar(state, model)
            else FavoritesFiltersBar(state.favoriteMedias)

            // A 0.5 dp line in half-transparent white separates the header from the items.
            Divider(
                thickness = 0.5.dp,
                color = Color.White.copy(alpha = 0.5f)
            )

        }
    }
}
