/*
 * Renders content items as tappable cards with a cropped thumbnail, a one-line title, an optional
 * type sub-label, an optional description and optional actions. SimpleContentItemCard maps a
 * ContentItem onto ContentCard's parameters and supplies a category badge as the thumbnail
 * overlay. ContentCard stacks its sections top to bottom, and ContentCardSubLabel draws the
 * sub-label row. The enabled flag dims the text through LocalContentAlpha, tints the thumbnail and
 * turns off click handling.
 */
package com.melnelix.ui.common.components.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.melnelix.data.models.Category
import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.FileRecord
import com.melnelix.data.models.thumbnailImage
import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.icons.SelectableIconDefaults
import com.melnelix.ui.common.components.icons.SelectableOutlinedIcon
import com.melnelix.ui.common.theme.color.AdrPaletteTokens
import com.melnelix.ui.common.util.toContentTypeIconResId
import com.melnelix.ui.common.util.toContentTypeLabel

/**
 * Uses the item's own thumbnail when it has one and falls back to defaultImage otherwise; if both
 * are null, ContentCard shows only its slate gray thumbnail background. Selection is passed
 * through as selectable only, so ContentCard keeps its default of not selected and no check mark
 * is shown.
 */
@Composable
fun SimpleContentItemCard(
  contentItem: ContentItem,
  selectionEnabled: Boolean = false,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  defaultImage: FileRecord? = null,
  enabled: Boolean = true
) = ContentCard(
  title = contentItem.name,
  record = contentItem.thumbnailImage ?: defaultImage,
  onClick = onClick,
  modifier = modifier,
  enabled = enabled,
  subLabel = contentItem.toContentTypeLabel(),
  subLabelIconResId = contentItem.toContentTypeIconResId(),
  selectable = selectionEnabled,
  thumbnailOverlay = {
    if (contentItem is Category && contentItem.vpt == null) {
      // The badge appears only for a Category whose vpt is null. It fills the thumbnail box, is
      // inset by 10dp and is aligned to the top end, so it sits opposite the top-start selection
      // check.
      Box(
        modifier = Modifier
          .fillMaxSize()
          .padding(10.dp),
        contentAlignment = Alignment.TopEnd
      ) {
        Icon(
          painter = painterResource(R.drawable.ic_category),
          contentDescription = null,
          modifier = Modifier
            .size(16.dp)
            .shadow(8.dp)
        )
      }
    }
  }
)

/**
 * The content alpha chosen here is inherited by every Text and Icon below that does not set its
 * own color or tint. Disabled cards therefore read faded without passing a flag down to each
 * child.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContentCard(
  title: String,
  record: FileRecord?,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  subLabel: String? = null,
  subLabelIconResId: Int? = null,
  thumbnailOverlay: @Composable BoxScope.() -> Unit = {},
  description: String? = null,
  actions: List<ContentCardAction> = emptyList(),
  selected: Boolean = false,
  selectable: Boolean = false,
  onLongClick: () -> Unit = {}
) = CompositionLocalProvider(LocalContentAlpha provides if (enabled) ContentAlpha.high else ContentAlpha.disabled) {
  // Padding comes before clip and combinedClickable, so the 16dp bottom gap sits outside the
  // rounded clip and outside the touch area.
  Column(
    modifier = modifier
      .padding(bottom = 16.dp)
      .clip(RoundedCornerShape(4.dp))
      .combinedClickable(enabled = enabled, onClick = onClick, onLongClick = onLongClick),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    // Thumbnail
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(90.dp),
      contentAlignment = Alignment.TopStart
    ) {
      // Keyed on enabled, so the filter is rebuilt only when that flag changes. Null leaves the
      // image untouched. When disabled, the filter blends in a half-transparent black using
      // BlendMode.Color.
      val colorFilter = remember(enabled) {
        if (enabled) null else ColorFilter.tint(Color.Black.copy(alpha = 0.5f), BlendMode.Color)
      }
      // A null record gives a null model, and then no image is drawn over the background.
      val painter = rememberAsyncImagePainter(
        model = record?.downloadUrl
      )
      // The clip is applied before the background, so the slate gray fill has the same 4dp rounded
      // corners as the image. That fill shows until an image is drawn.
      Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
          .fillMaxSize()
          .clip(RoundedCornerShape(4.dp))
          .background(color = AdrPaletteTokens.slateGray),
        contentScale = ContentScale.Crop,
        colorFilter = colorFilter,
      )
      // Called after the image inside BoxScope, so the overlay draws on top of the thumbnail and
      // can align itself within the 90dp box.
      thumbnailOverlay()

      // Composed last in the box, so the check indicator draws above both the image and the
      // overlay.
      if (selectable) {
        Box(
          modifier = Modifier
            .padding(8.dp),
          contentAlignment = Alignment.TopStart
        ) {
          // When selected, it has a white fill, a green border and a transparent check icon. When
          // not selected, it has a transparent fill with a white border.
          SelectableOutlinedIcon(
            iconResId = R.drawable.ic_check,
            selected = selected,
            modifier = Modifier.size(32.dp),
            colors = SelectableIconDefaults.colors(
              backgroundColor = Color.Transparent,
              selectedBackgroundColor = Color.White,
              selectedIconColor = Color.Transparent,
              selectedBorderColor = Color(0xFF54C771),
              borderColor = Color.White
            ),
            borderWidth = 2.dp
          )
        }
      }
    }

    // Title
    Row(
      modifier = Modifier.height(32.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
    ) {
      // The row has a fixed 32dp height and the text is limited to one line with an ellipsis, so
      // the title takes the same height on every card.
      Text(
        text = title,
        style = MaterialTheme.typography.body2,
        fontWeight = FontWeight.Medium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
      )
    }

    // Content type label
    ContentCardSubLabel(subLabel, subLabelIconResId)

    // Optional description
    if (!description.isNullOrBlank()) {
      // Rendered only for a non-null description with at least one non-whitespace character, and
      // limited to three lines.
      Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
      ) {
        Text(
          text = description,
          style = MaterialTheme.typography.body2,
          overflow = TextOverflow.Ellipsis,
          maxLines = 3
        )
      }
    }
    // Optional actions
    if (actions.isNotEmpty()) {
      // Skipped for an empty list, so cards without actions do not get the extra 8dp vertical
      // padding.
      ContentCardActionsRow(
        actions = actions,
        modifier = Modifier.padding(vertical = 8.dp, horizontal = 0.dp)
      )
    }
  }
}

/**
 * Draws nothing at all when subLabel is null, even if an icon is given. An icon without text is
 * therefore never shown.
 */
@Composable
fun ContentCardSubLabel(
  subLabel: String?, subLabelIconResId: Int?,
  modifier: Modifier = Modifier
) {
  // Sub-label
  if (subLabel != null) {
    Row(
      modifier = modifier.height(18.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
    ) {
      // Icon
      if (subLabelIconResId != null) {
        // Uses the same fixed gray as the sub-label text, so the icon matches the text.
        Icon(
          painter = painterResource(subLabelIconResId),
          contentDescription = null,
          modifier = Modifier
            .padding(4.dp)
            .size(12.dp),
          tint = Color(0xFFA5A5A5)
        )
      }
      // Sub-label text
      Text(
        text = subLabel,
        modifier = Modifier.fillMaxWidth(),
        color = Color(0xFFA5A5A5),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.body2
      )
    }
  }
}
