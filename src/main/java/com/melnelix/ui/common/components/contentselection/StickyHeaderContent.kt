/*
 * Draws a section title as a list header, but only when the list has more than one section.
 */
package com.melnelix.ui.common.components.contentselection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

private class StickyHeaderContent(
    private val uiState: GroupListUiState,
    private val headerTitle: String
) {
    @Composable
    fun LazyItemScope.Content() {
        // With a single section, e.g. one account and no "My Groups" entry, the title is omitted
        // and nothing is drawn.
        if (uiState.selectableItems.keys.size > 1) {
            // Ten percent white laid over the surface color gives a slightly lighter band; the
            // title is cut to one line with an ellipsis.
            Text(
                text = headerTitle,
                modifier = Modifier.fillMaxWidth().background(
                    color = Color.White.copy(alpha = 0.1f).compositeOver(
                        background = MaterialTheme.colors.surface
                    )
                ).padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                ),
                style = MaterialTheme.typography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
