/*
 * Adds two card grids to a lazy list: sub-categories whose vpt is null, then medias followed by
 * sub-categories whose vpt is set, with a title above each grid and a divider before the second.
 * Each grid row is one lazy item holding up to nColumns cards, placed by explicit width and x
 * offset inside a BoxWithConstraints. The caller owns selection mode and the selected id set;
 * cards only report changes through callbacks and redraw when updated values are passed back in.
 * Favorite state is kept per card and reported outward after each toggle.
 */
package com.melnelix.ui.category.view

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melnelix.data.models.Category
import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.FileRecord
import com.melnelix.data.models.Media
import com.melnelix.data.models.thumbnailImage
import com.melnelix.domain.models.inFavorites
import com.melnelix.ui.common.components.content.ContentCard
import com.melnelix.ui.common.components.content.ContentSectionTitle
import com.melnelix.ui.common.components.content.FavoritesContentCardAction
import com.melnelix.ui.common.components.content.OptionsContentCardAction
import com.melnelix.ui.common.components.content.SimpleContentItemCard
import com.melnelix.ui.common.util.toContentTypeIconResId
import com.melnelix.ui.common.util.toContentTypeLabel

import kotlinx.coroutines.launch

/**
 * Gap between neighbouring cards in a row; it is subtracted once per gap, not once per card, when
 * card width is computed.
 */
private val GridItemSpacing = 4.dp

/**
 * Grid view for category content: "Sub-categories" section (only items with vpt == null)
 * and "Assets" section (medias + sub-categories with vpt != null).
 *
 * @param onMediaInFavoritesChange Called after toggling a media's favorite status.
 * @param onOpenMediaActions Called with a list of media ids when the user taps the options action.
 */
fun LazyListScope.categoryGridView(
    subCategories: List<Category>?,
    medias: List<Media>?,
    selectionEnabled: Boolean = false,
    onContentItemClick: (ContentItem) -> Unit,
    isSelectingContent: Boolean,
    onIsSelectingContentChange: (Boolean) -> Unit,
    selectedMediaIds: Set<Int>,
    onSelectedMediaIdsChange: (Set<Int>) -> Unit,
    onMediaInFavoritesChange: (Media, Boolean) -> Unit,
    onOpenMediaActions: (List<Int>, Boolean) -> Unit,
    defaultBackgroundImage: FileRecord?,
    nColumns: Int,
) {
    // A null subCategories list is treated like an empty one, so this section is skipped.
    val subCategoriesWithoutVpt = subCategories?.filter { it.vpt == null }
    if (!subCategoriesWithoutVpt.isNullOrEmpty()) {
        item {
            ContentSectionTitle(title = "Sub-categories (${subCategoriesWithoutVpt.size})")
        }
        // chunked splits the list into rows, so 5 categories with nColumns 2 give rows of 2, 2 and
        // 1; the lone card keeps full column width and stays left-aligned. nColumns must be
        // positive, since chunked throws for a size of zero or less.
        items(subCategoriesWithoutVpt.chunked(nColumns)) { categoriesInRow ->
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                // maxWidth already excludes the horizontal padding, so with 340dp and 3 columns
                // each card is (340 - 8) / 3 ≈ 110.67dp, and the offsets 0, 114.67 and 229.33 make
                // the last card end exactly at 340dp.
                val itemWidth = (maxWidth - GridItemSpacing * (nColumns - 1)) / nColumns
                categoriesInRow.forEachIndexed { index, category ->
                    val xOffset = (itemWidth + GridItemSpacing) * index
                    // These cards are disabled during selection mode, so sub-categories can be
                    // neither opened nor selected then.
                    SimpleContentItemCard(
                        contentItem = category,
                        selectionEnabled = selectionEnabled,
                        onClick = { onContentItemClick(category) },
                        modifier = Modifier
                            .width(itemWidth)
                            .offset(x = xOffset),
                        defaultImage = defaultBackgroundImage,
                        enabled = !isSelectingContent
                    )
                }
            }
        }
    }

    val subCategoriesWithVpt = subCategories?.filter { it.vpt != null }.orEmpty()
    // Medias come first, then categories with a vpt, and the count in the section title covers
    // both.
    val allContentItems: List<ContentItem> = medias.orEmpty() + subCategoriesWithVpt

    if (allContentItems.isNotEmpty()) {
        // The check is on the unfiltered list, so it holds even when every sub-category has a vpt.
        if (!subCategories.isNullOrEmpty()) {
            item { HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp)) }
        }
        item {
            ContentSectionTitle(title = "Assets (${allContentItems.size})")
        }
        items(allContentItems.chunked(nColumns)) { itemsInRow ->
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                val itemWidth = (maxWidth - GridItemSpacing * (nColumns - 1)) / nColumns
                itemsInRow.forEachIndexed { index, item ->
                    val xOffset = (itemWidth + GridItemSpacing) * index
                    // Only medias can be selected; categories in this section never show as
                    // selected.
                    val isMediaSelected = item is Media && selectedMediaIds.contains(item.id)
                    val media = item as? Media
                    // Keyed on the model's favorite flag: a tap flips the icon at once, and when
                    // the model value changes the key changes and the state is rebuilt from it.
                    // Non-media items get a null key and false.
                    var isFavorite by remember(media?.inFavorites) { mutableStateOf(media?.inFavorites == true) }
                    val coroutineScope = rememberCoroutineScope()

                    ContentCard(
                        title = item.name,
                        record = item.thumbnailImage,
                        onClick = {
                            if (isSelectingContent) {
                                // In selection mode, taps on non-media items do nothing.
                                if (media != null) coroutineScope.launch {
                                    // isMediaSelected and selectedMediaIds are the values from the
                                    // last composition; with {3, 7} selected, tapping media 7
                                    // reports {3} and tapping media 5 reports {3, 5, 7}.
                                    if (isMediaSelected) {
                                        onSelectedMediaIdsChange(selectedMediaIds - item.id)
                                    } else {
                                        onSelectedMediaIdsChange(selectedMediaIds + item.id)
                                    }
                                }
                            } else {
                                // Outside selection mode every item, media or category, is opened
                                // through the same callback.
                                onContentItemClick(item)
                            }
                        },
                        subLabel = item.toContentTypeLabel(),
                        subLabelIconResId = item.toContentTypeIconResId(),
                        description = item.description,
                        actions = if (media != null) listOf(
                            FavoritesContentCardAction(
                                selected = isFavorite,
                                onClick = {
                                    isFavorite = !isFavorite
                                    onMediaInFavoritesChange(media, isFavorite)
                                }
                            ),
                            OptionsContentCardAction(
                                onClick = { onOpenMediaActions(listOf(item.id), true) }
                            )
                        ) else emptyList(),
                        selected = isMediaSelected,
                        selectable = isSelectingContent,
                        onLongClick = {
                            if (!isSelectingContent && media != null) {
                                // A long press starts selection mode only from a media card while
                                // not already selecting; it is ignored on any other item.
                                onIsSelectingContentChange(true)
                                // The new set holds just this media and replaces any earlier
                                // selection.
                                onSelectedMediaIdsChange(setOf(item.id))
                            }
                        },
                        modifier = Modifier
                            .width(itemWidth)
                            .offset(x = xOffset)
                    )
                }
            }
        }
    }
}
