/*
 * Draws one card for a collection in a list: a square thumbnail collage built from the first few
 * content items, then the collection name with an options icon, then a line giving the privacy
 * label and the item count. CollectionCard arranges the card and passes the items to
 * CollectionCardThumbnail, which picks a collage layout from the item count. The tile placeholders
 * and the gaps between tiles use the two private constants at the bottom.
 */
package com.melnelix.ui.collections.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.melnelix.data.models.Collection
import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.thumbnailImage
import com.melnelix.ui.common.R
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.theme.color.AdrPaletteTokens

@Composable
fun CollectionCard(
	collection: Collection,
	contentItems: List<ContentItem>,
	onClick: () -> Unit,
	onOptionsClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	// Clipping comes before clickable, so the press indication is drawn inside the rounded
	// corners.
	Column(
		modifier = modifier.clip(RoundedCornerShape(4.dp)).clickable(onClick = onClick),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		CollectionCardThumbnail(contentItems = contentItems, modifier = Modifier.fillMaxWidth())
		Spacer(Modifier.height(8.dp))
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically,
		) {
			// The weight gives the name all the width the icon leaves free, so the icon stays at
			// the row's end. A long name is cut to one line with an ellipsis.
			Text(
				modifier = Modifier.weight(1f),
				text = collection.name,
				style = AdrTheme.typography.h4,
				maxLines = 1,
				overflow = TextOverflow.Ellipsis,
			)
			// This clickable sits inside the card's clickable, so a tap on the icon calls
			// onOptionsClick and not onClick.
			Icon(
				modifier = Modifier.height(16.dp).clickable(onClick = onOptionsClick),
				painter = painterResource(R.drawable.ic_ellipsis_vertical),
				contentDescription = null,
			)
		}
		Spacer(Modifier.height(2.dp))
		// For example, a collection that is not local with 3 items shows "Shareable  ·  3 Items".
		Text(
			text = "${if (collection.isLocal) "Private" else "Shareable"}  ·  ${contentItems.size} Items",
			color = Color.White.copy(alpha = 0.66f),
			style = AdrTheme.typography.body2,
		)
	}
}

/**
 * The thumbnail is always square. Zero items give a single placeholder. One item fills the square.
 * Two items stack as equal halves. Three or more items put the first on top and a strip of up to
 * three tiles below it.
 */
@Composable
private fun CollectionCardThumbnail(
	contentItems: List<ContentItem>,
	modifier: Modifier = Modifier,
) {
	Column(
		modifier = modifier.clip(RoundedCornerShape(4.dp)).aspectRatio(1f),
		verticalArrangement = Arrangement.spacedBy(ThumbnailSpacing),
		horizontalAlignment = Alignment.Start,
	) {
		// getOrNull returns null for an empty list, which sends it to the placeholder branch.
		val item = contentItems.getOrNull(0)
		if (item != null) {
			// The weight of 3 matters only when a sibling is present. With a single item, this
			// image fills the whole square.
			AsyncImage(
				model = ImageRequest.Builder(LocalContext.current)
					.data(item.thumbnailImage)
					.build(),
				contentDescription = null,
				modifier = Modifier.fillMaxWidth().weight(3f),
				placeholder = ColorPainter(PlaceholderColor),
				contentScale = ContentScale.Crop,
			)
			// Both images carry weight 3, so they split the height equally.
			if (contentItems.size == 2) {
				val secondItem = contentItems[1]
				AsyncImage(
					model = ImageRequest.Builder(LocalContext.current)
						.data(secondItem.thumbnailImage)
						.build(),
					contentDescription = null,
					modifier = Modifier.fillMaxWidth().weight(3f),
					placeholder = ColorPainter(PlaceholderColor),
					contentScale = ContentScale.Crop,
				)
			}
			else if (contentItems.size > 2) {
				// The strip takes the items after the first: 3 items give 2 tiles, and 4 or more
				// give 3 tiles.
				val items = contentItems.subList(1, minOf(4, contentItems.size))
				// With weight 1 against the top image's 3, the strip gets a quarter of the height
				// left after spacing.
				Row(
					modifier = modifier.weight(1f),
					horizontalArrangement = Arrangement.spacedBy(ThumbnailSpacing),
					verticalAlignment = Alignment.Top,
				) {
					items.forEachIndexed { index, item ->
						// The last tile is dimmed and shows how many further items exist
						if (index == 2 && contentItems.size >= 5) {
							Box(
								modifier = modifier.fillMaxHeight().weight(1f),
								contentAlignment = Alignment.TopStart,
							) {
								// SrcAtop lays the half-transparent black only over the image's
								// own pixels, which darkens the image so the count stays readable.
								AsyncImage(
									model = ImageRequest.Builder(LocalContext.current)
										.data(item.thumbnailImage)
										.build(),
									contentDescription = null,
									modifier = Modifier.fillMaxSize(),
									placeholder = ColorPainter(PlaceholderColor),
									colorFilter = ColorFilter.tint(
										color = Color.Black.copy(alpha = 0.5f),
										blendMode = BlendMode.SrcAtop,
									),
									contentScale = ContentScale.Crop,
								)
								Column(
									modifier = Modifier.fillMaxSize(),
									verticalArrangement = Arrangement.Center,
									horizontalAlignment = Alignment.CenterHorizontally,
								) {
									Text(text = "+${contentItems.size - 4}")
								}
							}
						}
						else {
							AsyncImage(
								model = ImageRequest.Builder(LocalContext.current)
									.data(item.thumbnailImage)
									.build(),
								contentDescription = null,
								modifier = Modifier.fillMaxHeight().weight(1f),
								placeholder = ColorPainter(PlaceholderColor),
								contentScale = ContentScale.Crop,
							)
						}
					}
				}
			}
		}
		else {
			// The weight makes the placeholder fill the whole square when there are no items.
			Image(
				painter = ColorPainter(PlaceholderColor),
				contentDescription = null,
				modifier = Modifier.fillMaxWidth().weight(1f),
			)
		}
	}
}

/**
 * This colour is painted while thumbnails load and also forms the empty-collection placeholder.
 */
private val PlaceholderColor = AdrPaletteTokens.slateGray
/**
 * The same gap separates the top image from the strip and the tiles within the strip.
 */
private val ThumbnailSpacing = 3.dp
