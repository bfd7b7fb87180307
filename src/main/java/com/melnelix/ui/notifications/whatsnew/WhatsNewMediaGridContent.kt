/*
 * Lays out one row of media cards side by side within the enclosing box's constraints, giving each
 * column an equal share of the width left after spacing. A tap or long press on a card either
 * opens the item or reports a new selected-id set or selection mode through the callbacks. The
 * caller owns that state and must pass the new values back in for the row to show them.
 */
package com.melnelix.ui.notifications.whatsnew

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.Media
import com.melnelix.data.models.thumbnailImage
import com.melnelix.ui.common.components.content.ContentCard
import com.melnelix.ui.common.components.content.ContentCardAction
import com.melnelix.ui.common.util.toContentTypeIconResId
import com.melnelix.ui.common.util.toContentTypeLabel

import kotlinx.coroutines.launch

@Composable
fun BoxWithConstraintsScope.WhatsNewMediaGridContent(
    nColumns: Int,
    chunked: List<Media>,
    selectedMediaIds: Set<Int>,
    isSelectingContent: Boolean,
    onContentItemClick: (ContentItem) -> Unit = {},
    onSelectedMediaIdsChange: (Set<Int>) -> Unit = {},
    onIsSelectingContentChange: (Boolean) -> Unit = {}
) {
    // Spacing sits only between columns. For example, 360.dp wide with 3 columns and 12.dp spacing
    // gives (360 - 24) / 3 = 112.dp per item.
    val itemWidth = (this.maxWidth - GridItemSpacing * (nColumns - 1)) / nColumns
    chunked.forEachIndexed { index, media ->
        val offsetX = (itemWidth + GridItemSpacing) * index
        val isSelected = selectedMediaIds.contains(media.id)
        val scope = rememberCoroutineScope()

        ContentCard(
            title = media.name,
            record = media.thumbnailImage,
            // While selecting, a tap toggles the item's selection; otherwise it opens the item
            onClick = {
                if (isSelectingContent) {
                    onSelectedMediaIdsChange(
                        if (isSelected) selectedMediaIds - media.id else selectedMediaIds + media.id
                    )
                } else {
                    scope.launch { onContentItemClick(media) }
                }
            },
            modifier = Modifier
                .width(itemWidth)
                .offset(x = offsetX),
            subLabel = media.toContentTypeLabel(),
            subLabelIconResId = media.toContentTypeIconResId(),
            description = media.description,
            actions = emptyList<ContentCardAction>(),
            selected = isSelected,
            selectable = isSelectingContent,
            onLongClick = {
                if (!isSelectingContent) {
                    onIsSelectingContentChange(true)
                    onSelectedMediaIdsChange(setOf(media.id))
                }
            }
        )
    }
}
