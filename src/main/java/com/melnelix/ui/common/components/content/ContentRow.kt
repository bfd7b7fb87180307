/*
 * Renders a list row for one piece of content: a fixed-size cropped thumbnail on the left with an
 * optional selection toggle on top, and a column on the right with the title, an optional
 * sub-label, tags and an actions row. ContentItemRow maps a ContentItem onto the general
 * ContentRow, which does the layout and hands the optional parts to smaller composables. The two
 * private helpers shown emit an empty Box when they have nothing to draw. Selection state is not
 * kept here: the caller passes isSelected and gets the content id back through onSelectMediaClick.
 */
package com.melnelix.ui.common.components.content

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.thumbnailImage
import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.icons.SelectableIconDefaults
import com.melnelix.ui.common.components.icons.SelectableOutlinedIcon
import com.melnelix.ui.common.util.TagViewer
import com.melnelix.ui.common.util.toContentTypeLabel

@Composable
fun ContentItemRow(
    contentItem: ContentItem,
    onSelectMediaClick: (contentId: Int) -> Unit,
    selectingMedia: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only id, name, thumbnail and type label are taken from the item; tags and actions keep their
    // empty defaults, so rows built this way never show tags or actions.
    ContentRow(
        id = contentItem.id,
        title = contentItem.name,
        thumbnailImage = contentItem.thumbnailImage,
        onClick = onClick,
        modifier = modifier,
        isSelected = isSelected,
        selectingMedia = selectingMedia,
        onSelectMediaClick = onSelectMediaClick,
        subLabel = contentItem.toContentTypeLabel(),

    )
}

@Composable
fun ContentRow(
    id: Int,
    title: String,
    thumbnailImage: Any?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    selectingMedia: Boolean = false,
    onSelectMediaClick: (contentId: Int) -> Unit = {},
    subLabel: String? = null,
    @DrawableRes subLabelIconResId: Int? = null,
    tags: List<TagViewer> = emptyList(),
    actions: List<ContentCardAction> = emptyList()
) {
    // IntrinsicSize.Min sets the row's height to the tallest child's minimum intrinsic height,
    // which is at least the 100dp thumbnail. This bounded height is what the right column's
    // fillMaxSize and the inner weight(1f) measure against. Clip comes before clickable so the
    // click ripple is cut to the rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(4.dp))
            .clickable(
                onClick = onClick,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A fixed 160 by 100 dp frame keeps every row's thumbnail the same size. Center alignment
        // places the selection icon in the middle of the image.
        Box(
            modifier = Modifier.size(160.dp, 100.dp),
            contentAlignment = Alignment.Center
        ) {
            // Coil loads the image asynchronously from whatever model is passed, and remember
            // keeps the same painter across recompositions until thumbnailImage changes.
            val painter: Painter = rememberAsyncImagePainter(thumbnailImage)
            Image(
                painter = painter,
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            // Declared after the Image, so it is drawn over it.
            SearchSelectIcon(selectingMedia, id, onSelectMediaClick, isSelected)
        }
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the title and sub-label whatever height is left after the tags and
            // actions. Center arrangement then places them vertically in that space.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.h4
                )
                ContentCardSubLabel(subLabel, subLabelIconResId)
            }
            MediaInfoTags(tags)
            ContentCardActionsRow(actions)
        }
    }
}

@Composable
private fun SearchSelectIcon(
    isSelecting: Boolean,
    contentId: Int,
    onSelectMediaClick: (contentId: Int) -> Unit,
    isSelected: Boolean
) {
    // When selection mode is off, an empty Box is emitted and the thumbnail is shown with no
    // overlay.
    if (isSelecting.not()) return Box(Modifier)
    val wrapperDrawable = R.drawable.ic_transparent
    val iconDrawable = R.drawable.ic_select
    val defaultColors = SelectableIconDefaults.colors(
        iconColor = Color.White,
        borderColor = Color.White,
        selectedIconColor = Color(0xFF54C771),
    )

    // The transparent drawable shows when unselected and the select drawable when selected. The
    // border and icon are white, and the selected icon uses its own tint.
    SelectableOutlinedIcon(
        iconResId = wrapperDrawable,
        selectedIconResId = iconDrawable,
        selected = isSelected,
        colors = defaultColors,
        borderWidth = 2.dp,
        iconSizeFraction = 0.45F,
        modifier = Modifier.size(36.dp),
        onClick = remember(onSelectMediaClick, contentId) {
            { onSelectMediaClick.invoke(contentId) }
        }
    )
}

@Composable
private fun MediaInfoTags(
    tags: List<TagViewer>,
) {
    // With no tags, neither the 8dp spacers nor the row are emitted, so the text column has no
    // gaps around them.
    if (tags.isEmpty()) return Box(Modifier)
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Only the first three tags are drawn. With five tags, the fourth and fifth are
            // dropped, and fewer than three are all shown.
            tags.take(3).map {
                Box(
                    modifier = Modifier
                        .background(Color.DarkGray, RoundedCornerShape(10))
                        .padding(6.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = it.name,
                        fontSize = 10.sp,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(4.dp)
                    )
                }
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}
