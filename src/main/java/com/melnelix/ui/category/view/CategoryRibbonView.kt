/*
 * Builds the lazy list for a category screen by splitting subcategories on whether vpt is null.
 * Those without a vpt each get their own ribbon item, while the rest join the given media in one
 * trailing ribbon. Both ribbons draw cards through the private card helper, so width and enabled
 * state match. Every title and card click goes to the single onContentItemClick callback.
 */
package com.melnelix.ui.category.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melnelix.data.models.Category
import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.FileRecord
import com.melnelix.data.models.Media
import com.melnelix.domain.models.medias
import com.melnelix.domain.models.subCategories
import com.melnelix.ui.common.components.content.ContentRibbon
import com.melnelix.ui.common.components.content.SimpleContentItemCard

/**
 * LazyListScope extension that renders subcategory ribbons followed by an assets ribbon.
 *
 * Each subcategory without a vpt becomes a horizontal ribbon (name + card row) listing
 * its own subcategories and media.
 * The given media and the subcategories that have a vpt are displayed in a separate
 * ribbon titled "Assets (N)", preceded by a separator item when subcategories exist.
 *
 * If neither subcategories nor assets exist, no content is shown.
 */
fun LazyListScope.categoryRibbonView(
    subCategories: List<Category>?,
    medias: List<Media>?,
    selectionEnabled: Boolean = false,
    onContentItemClick: (ContentItem) -> Unit,
    isSelectingContent: Boolean,
    defaultBackgroundImage: FileRecord?,
) {
    // A null subCategories yields null here, which isNullOrEmpty treats like an empty list, so the
    // !! on the next line only runs on a non-empty list.
    val ribbonCategories = subCategories?.filter { it.vpt == null }
    if (ribbonCategories.isNullOrEmpty().not()) {
        items(ribbonCategories!!) { category ->
            ContentRibbon(
                title = category.name,
                onTitleClick = {onContentItemClick(category)},
                content = {
                    items(
                        category.subCategories.orEmpty() + category.medias.orEmpty()
                    ) {
                        // Cards are disabled while isSelectingContent is true; inside a ribbon,
                        // nested subcategories are listed before the category's own media.
                        CategoryContentItemCard(
                            item = it,
                            onClick = { onContentItemClick(it) },
                            enabled = isSelectingContent.not(),
                            defaultBackgroundImage = defaultBackgroundImage,
                            selectionEnabled = selectionEnabled,
                        )
                    }
                }
            )
        }
    }
    // Media come first, then subcategories that have a vpt; for example, 2 media and 1 such
    // subcategory give the title "Assets (3)".
    val assetsItems: List<ContentItem> =
        medias.orEmpty() + subCategories?.filter { it.vpt != null }.orEmpty()
    if (assetsItems.isEmpty().not()) {
        // This checks the unfiltered subCategories rather than ribbonCategories, so the divider
        // also appears when every subcategory has a vpt and no ribbon sits above it.
        if (subCategories.isNullOrEmpty().not()) {
            // Divider and spacer share one list item, so they scroll and recompose as a unit.
            item {
                HorizontalDivider()
                Spacer(Modifier.height(28.dp))
            }
        }
        item {
            ContentRibbon(
                title = "Assets (${assetsItems.size})",
                content = {
                    items(
                        assetsItems
                    ) {
                        CategoryContentItemCard(
                            item = it,
                            onClick = { onContentItemClick(it) },
                            enabled = isSelectingContent.not(),
                            selectionEnabled = selectionEnabled,
                            defaultBackgroundImage = defaultBackgroundImage,
                        )
                    }
                }
            )
        }
    }
}

/**
 * Fixes every card to 160 dp wide and passes the other arguments through to SimpleContentItemCard
 * unchanged.
 */
@Composable
private fun CategoryContentItemCard(
    item: ContentItem,
    onClick: () -> Unit,
    enabled: Boolean,
    defaultBackgroundImage: FileRecord?,
    modifier: Modifier = Modifier,
    selectionEnabled: Boolean = false,
) = SimpleContentItemCard(
    contentItem = item,
    selectionEnabled = selectionEnabled,
    onClick = onClick,
    modifier = modifier.width(160.dp),
    defaultImage = defaultBackgroundImage,
    enabled = enabled,
)
