/*
 * Builds the select-all and unselect-all row for category media from the caller's selected id set
 * and media list, holding no selection state itself.
 */
package com.melnelix.ui.category.view

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnelix.data.models.Media

/**
 * Selection-mode actions row for category media lists.
 */
@Composable
fun CategoryViewSelectionHeader(
    selectedMediaIds: Set<Int>,
    medias: List<Media>,
    onSelectedMediaIdsChange: (Set<Int>) -> Unit,
) {
    // Select all swaps in a set of every media id, so duplicate ids collapse. Unselect all is
    // remembered per callback, so it stays the same lambda across recompositions.
    ContentSelectionActionsRow(
        numSelectedMedias = selectedMediaIds.size,
        totalSelectableMedias = medias.size,
        onSelectAll = { onSelectedMediaIdsChange(medias.map { it.id }.toSet()) },
        onUnselectAll = remember(onSelectedMediaIdsChange) { { onSelectedMediaIdsChange(emptySet()) } },
        modifier = Modifier.height(48.dp),
    )
}
