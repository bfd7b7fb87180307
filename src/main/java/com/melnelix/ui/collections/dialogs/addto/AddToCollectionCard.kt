/*
 * Renders one collection as a tappable row card showing a stacked preview of up to three of its
 * content items, its name, a label with an item count, and a check icon when selected.
 * AddToCollectionCard works out the item list and the selection colours, then hands the items to
 * the private AddToCollectionThumbnail, which sizes the previews from the fixed box it is given.
 * The card holds no selection state: the caller supplies isSelected and reacts through onClick.
 */
package com.melnelix.ui.collections.dialogs.addto

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import coil.compose.rememberAsyncImagePainter
import com.melnelix.data.models.Collection
import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.thumbnailImage
import com.melnelix.domain.models.contentItems
import com.melnelix.ui.common.R
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.theme.color.AdrPaletteTokens

@Composable
internal fun AddToCollectionCard(
    collection: Collection,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
) {
    // A null item list becomes empty, so the thumbnail draws nothing and the subtitle reads "0
    // Assets".
    val contentItems = collection.contentItems ?: listOf()
    val shape = RoundedCornerShape(4.dp)
    val backgroundColor = if (isSelected) {
        AdrTheme.colorScheme.secondary.copy(alpha = 0.33f)
    } else {
        Color.Transparent
    }
    val borderColor = if (isSelected) {
        AdrTheme.colorScheme.secondary
    } else {
        AdrPaletteTokens.neutral25
    }
    val border = BorderStroke(1.dp, borderColor)

    // Modifier order matters: clip comes before background so the tint keeps the rounded corners,
    // and clickable comes before padding so the padded area is tappable too.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .border(border, shape = shape)
            .clip(shape)
            .background(backgroundColor)
            .clickable {
                onClick()
            }
            .padding(24.dp),
    ) {
        // The fixed 98x72 dp size becomes the maxWidth and maxHeight that the thumbnail stacking
        // maths works from.
        AddToCollectionThumbnail(
            contentItems = contentItems,
            modifier = Modifier.size(98.dp, 72.dp),
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) lets the text column take all width left between the thumbnail and the
        // optional check icon.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center,
            modifier = Modifier
                .weight(1f)
                .height(IntrinsicSize.Min),
        ) {
            Text(
                text = collection.name,
                maxLines = 1,
                style = AdrTheme.typography.h4,
            )
            // A local collection is labelled Private; any other is labelled Shareable.
            val status = when (collection.isLocal) {
                true -> "Private"
                false -> "Shareable"
            }
            // The singular form is used only for exactly one item, so an empty collection shows "0
            // Assets".
            val subtitle = if (contentItems.size == 1) {
                "$status  ·  1 Asset"
            } else {
                "$status  ·  ${contentItems.size} Assets"
            }
            Text(
                text = subtitle,
                style = AdrTheme.typography.body2,
            )
        }
        // The extra spacer and check icon appear only when selected, so an unselected card gives
        // that width to the text column.
        if (isSelected) {
            Spacer(modifier = Modifier.width(16.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
        }
    }
}

@Composable
private fun AddToCollectionThumbnail(
    contentItems: List<ContentItem>,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(modifier = modifier) {
        if (contentItems.isNotEmpty()) {
            val highlightedCount = minOf(contentItems.size, 3)
            // The list is reversed so the first content item is drawn last and sits on top, while
            // the deepest item is drawn first behind it.
            val thumbnails = contentItems.subList(0, highlightedCount).asReversed()
            val thumbnailUrls = thumbnails.map { it.thumbnailImage }
            val stepHeight = 3.dp
            // Stack up to three thumbnails; each later one is wider and shorter so the pile looks layered
            for (thumbnailIndex in 0 until highlightedCount) {
                val thumbnailPainter = rememberAsyncImagePainter(thumbnailUrls[thumbnailIndex])
                // With a 98x72 box and three items, indices 0, 1 and 2 get widths 80, 86 and 92 dp
                // and heights 72, 69 and 66 dp. All are top-aligned, so each item behind sticks
                // out 3 dp lower than the one in front.
                val thumbnailWidth = this.maxWidth - (2 * stepHeight * (highlightedCount - thumbnailIndex))
                val thumbnailHeight = this.maxHeight - (stepHeight * thumbnailIndex)
                // Only index 0, the back-most image, gets the shadow.
                Image(
                    painter = thumbnailPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(thumbnailWidth, thumbnailHeight)
                        .align(Alignment.TopCenter)
                        .then(if (thumbnailIndex == 0) Modifier.shadow(4.dp) else Modifier),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}
