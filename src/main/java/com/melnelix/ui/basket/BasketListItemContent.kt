/*
 * Renders one basket row of a lazy list as a drag-reorderable item, looked up by index in the
 * media list. Tapping the row opens the media viewer. The nested BasketItem receives the view
 * model, selection mode and callbacks, and each basket toggle is tagged with this row's media.
 */
package com.melnelix.ui.basket

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melnelix.data.models.Media
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.toMediaViewerConfiguration
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState

class BasketListItemContent(
    private val items: List<Media>,
    private val reorderableState: ReorderableLazyListState,
    private val onOpenMedia: (MediaViewerConfiguration) -> Unit,
    private val context: Context,
    private val viewModel: BasketViewModel,
    private val onOptionsSelected: (MediaViewerItem) -> Unit,
    private val selectingMedia: Boolean,
    private val onMediaInBasketChange: (Media, Boolean) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Index must be within items, or this throws.
        val media = items[index]
        // Keyed by media.id, the same value BasketListKey gives, so the reorder state can follow
        // the row while it moves.
        ReorderableItem(
            reorderableState,
            key = media.id
        ) { isDragging ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Converts the media into a viewer configuration using the held context.
                        onOpenMedia(media.toMediaViewerConfiguration(context))
                    }
            ) {
                BasketItem(
                    media = media,
                    model = viewModel,
                    onMediaInBasketChange = { onMediaInBasketChange(media, it) },
                    onOptionsSelected = onOptionsSelected,
                    isSelecting = selectingMedia,
                )
            }
        }
    }
}
