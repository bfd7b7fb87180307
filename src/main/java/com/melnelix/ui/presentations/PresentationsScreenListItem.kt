/*
 * Renders one lazy list entry holding the filters bar for the state's presentation media, followed
 * by a divider.
 */
package com.melnelix.ui.presentations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.PresentationsScreenListItem(
    state: PresentationsUiState
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PresentationsFiltersBar(state.presentationsMedias)

        // Styled explicitly as half-transparent white at 0.5 dp, unlike the default-styled divider
        // under each media row.
        Divider(
            color = Color.White.copy(alpha = 0.5f),
            thickness = 0.5.dp
        )
    }
}
