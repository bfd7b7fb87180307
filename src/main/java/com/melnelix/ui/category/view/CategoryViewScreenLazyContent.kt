/*
 * Builds the category view screen's lazy-column content as a function applied to a LazyListScope.
 * In selection mode with at least one media, it pins a selection header at the top. Otherwise it
 * adds the category banner, a divider and a pinned view-mode header. It then appends the ribbon or
 * grid body chosen by contentViewMode, passing on the callbacks and selection state it was built
 * with.
 */
package com.melnelix.ui.category.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.ui.unit.dp
import com.melnelix.data.models.Category
import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.FileRecord
import com.melnelix.data.models.Media
import com.melnelix.ui.common.components.content.ContentViewMode
import kotlin.math.max

/**
 * The opt-in is required because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
private class CategoryViewScreenLazyContent(
	private val isSelectingContent: Boolean,
	private val medias: List<Media>?,
	private val contentViewMode: ContentViewMode,
	private val subCategories: List<Category>,
	private val onOpenContentItem: (ContentItem) -> Unit,
	private val defaultBackgroundImage: FileRecord?,
	private val onIsSelectingContentChange: (Boolean) -> Unit,
	private val selectedMediaIds: Set<Int>,
	private val onSelectedMediaIdsChange: (Set<Int>) -> Unit,
	private val onMediaInFavoritesChange: (Media, Boolean) -> Unit,
	private val onOpenMediaActions: (List<Int>, Boolean) -> Unit,
	private val boxWithConstraintsScope: BoxWithConstraintsScope,
	private val dirty1: Int,
	private val category: Category,
	private val onContentViewModeChange: (ContentViewMode) -> Unit,
	private val dirty: Int,
) : Function1<LazyListScope, Unit> {
	override fun invoke(lazyColumn: LazyListScope) {
		// The selection header replaces the banner only when there is media to select. If medias
		// is null or empty, selection mode still shows the banner and the view-mode header.
		if (isSelectingContent && medias != null && medias.isNotEmpty()) {
			lazyColumn.stickyHeader {
				CategoryViewSelectionHeader(
					selectedMediaIds = selectedMediaIds,
					medias = medias,
					onSelectedMediaIdsChange = onSelectedMediaIdsChange,
				)
			}
		} else {
			lazyColumn.item {
				CategoryBannerItem(category = category)
			}

			lazyColumn.item { Divider() }

			lazyColumn.stickyHeader content@ {
				CategoryViewModeHeader(
					contentViewMode = contentViewMode,
					onContentViewModeChange = onContentViewModeChange,
				)
			}
		}

		// Any view mode other than Ribbon and Grid adds no body items, so only the headers are
		// shown.
		when (contentViewMode) {
			ContentViewMode.Ribbon -> {
				lazyColumn.categoryRibbonView(
					subCategories = subCategories,
					medias = medias,
					onContentItemClick = onOpenContentItem,
					isSelectingContent = isSelectingContent,
					defaultBackgroundImage = defaultBackgroundImage,
				)
			}
			// Unlike the ribbon, the grid receives the selection, favorites and media-action
			// callbacks.
			ContentViewMode.Grid -> {
				// For a 500dp-wide box, 500 / 160 = 3.125, which truncates to 3 columns. Any width
				// under 160dp truncates to 0, which is then raised to 1.
				lazyColumn.categoryGridView(
					subCategories = subCategories,
					medias = medias,
					onContentItemClick = onOpenContentItem,
					isSelectingContent = isSelectingContent,
					onIsSelectingContentChange = onIsSelectingContentChange,
					selectedMediaIds = selectedMediaIds,
					onSelectedMediaIdsChange = onSelectedMediaIdsChange,
					onMediaInFavoritesChange = onMediaInFavoritesChange,
					onOpenMediaActions = onOpenMediaActions,
					defaultBackgroundImage = defaultBackgroundImage,
					// One grid column per 160dp of available width, at least one
					nColumns = max((boxWithConstraintsScope.maxWidth / 160.dp).toInt(), 1),
				)
			}
			else -> {}
		}
	}
}
