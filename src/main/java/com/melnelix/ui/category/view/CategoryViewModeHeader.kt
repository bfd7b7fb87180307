/*
 * Stacks the view-mode options row above a divider. The current mode is passed down, and each
 * selection goes straight to the caller's callback. No state is held here, so the caller must pass
 * the new mode back in for the row to change.
 */
package com.melnelix.ui.category.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.components.content.ContentViewMode

/**
 * View mode options header row for category media, followed by a divider.
 */
@Composable
fun CategoryViewModeHeader(
    contentViewMode: ContentViewMode,
    onContentViewModeChange: (ContentViewMode) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fixed 48dp height keeps this header the same size as the selection header.
        ContentViewOptionsRow(
            currentViewMode = contentViewMode,
            onViewModeSelected = onContentViewModeChange,
            modifier = Modifier.height(48.dp),
        )
        Divider()
    }
}
