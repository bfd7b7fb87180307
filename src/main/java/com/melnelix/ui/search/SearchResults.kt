/*
 * Shows search results in one of two forms. When there are no results, it shows a no-results panel
 * with two recovery actions. Otherwise it shows a scrolling list: a header bar first, then one row
 * per result, then a trailing spacer. Callers own all data and react to every callback. The only
 * state kept here is each media row's local favorite flag. Media details get favorite and options
 * actions on their rows, while other content items get a plain selectable row.
 */
package com.melnelix.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.thumbnailImage
import com.melnelix.data.models.Media
import com.melnelix.data.models.Tag
import com.melnelix.domain.models.MediaDetail
import com.melnelix.domain.observers.ObserveSearchResults
import com.melnelix.ui.common.components.content.Action
import com.melnelix.ui.common.components.content.FavoritesContentCardAction
import com.melnelix.ui.common.components.content.OptionsContentCardAction
import com.melnelix.ui.common.components.content.ContentNoResults
import com.melnelix.ui.common.components.content.ContentRow
import com.melnelix.ui.common.util.toContentTypeLabel
import com.melnelix.ui.common.util.toTagViewer

@Composable
fun SearchResults(
    viewModel: SearchViewModel,
    uiState: SearchUiState,
    searchQuery: String,
    selectingMedia: Boolean,
    onSelectMediaClick: (id: Int) -> Unit,
    searchResults: List<ContentItem>,
    tagResults: List<Tag>,
    selectedSort: ObserveSearchResults.Sort,
    onSearchResultClick: (ContentItem) -> Unit,
    onMediaInFavoritesChange: (Media, Boolean) -> Unit,
    onOpenMediaActions: (Int) -> Unit,
    onSortOptionsClick: () -> Unit,
    onFilterOptionsClick: (List<Tag>) -> Unit,
    onTryDifferentWords: () -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty list always shows the no-results panel, whatever the query. The title trims the
    // query, so a query of "  cat " reads as "cat".
    if (searchResults.isEmpty()) {
        // The filter action passes the current tagResults even when no content matched, so
        // filtering can still start from this panel.
        ContentNoResults(
            iconResId = com.melnelix.ui.common.R.drawable.ic_search,
            title = "We couldn't find any matches for \"${searchQuery.trim()}\"",
            description = "Try a different search or use some of our suggestions below to find what you’re looking for!",
            actions = listOf(
                Action(
                    label = "Try different keywords",
                    onAction = onTryDifferentWords
                ),
                Action(
                    label = "Search by filters",
                    onAction = {
                        onFilterOptionsClick(tagResults)
                    }
                )
            )
        )
    } else {
        // The caller's modifier is only applied in this branch; the no-results panel does not
        // receive it.
        LazyColumn(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // The header bar is the first list item, so it scrolls away with the results instead
            // of staying pinned.
            item {
                SearchResultsBar(
                    uiState = uiState,
                    selectedSort = selectedSort,
                    onSortOptionsClick = onSortOptionsClick,
                    onFilterOptionsClick = onFilterOptionsClick,
                    searchResults = searchResults,
                    tagResults = tagResults
                )
            }

            // No key argument is passed. Each row's remembered state therefore follows its
            // position in the list rather than the item's id.
            items(searchResults) { contentItem ->
                if (contentItem is MediaDetail) {
                    // Favorite status is read from the view model each time this row composes.
                    val inFavorites = viewModel.inFavorites(contentItem.id)
                    // Keying remember on inFavorites resets the local flag whenever the view model
                    // reports a different value. Between such changes, the flag keeps the value
                    // flipped by a tap.
                    var favoriteAction by remember(inFavorites) {
                        mutableStateOf(inFavorites)
                    }

                    ContentRow(
                        id = contentItem.id,
                        title = contentItem.name,
                        isSelected = uiState.selectedMedias.contains(contentItem.id),
                        thumbnailImage = contentItem.thumbnailImage,
                        onClick = {
                            onSearchResultClick(contentItem)
                        },
                        modifier = Modifier.padding(horizontal = 16.dp),
                        tags = contentItem.tags?.map {
                            // Null tags become an empty list through orEmpty, so the row always
                            // gets a list.
                            it.toTagViewer()
                        }.orEmpty(),
                        selectingMedia = selectingMedia,
                        onSelectMediaClick = onSelectMediaClick,
                        subLabel = (contentItem as Media).toContentTypeLabel(),
                        actions = listOf(
                            FavoritesContentCardAction(favoriteAction) {
                                // The local flag flips before the callback runs, so the icon
                                // updates at once and the callback gets the new value. For
                                // example, if the flag starts as false, it becomes true and
                                // onMediaInFavoritesChange(contentItem, true) is called.
                                favoriteAction = favoriteAction.not()
                                onMediaInFavoritesChange(contentItem, favoriteAction)
                            },
                            OptionsContentCardAction(
                                onClick = {
                                    onOpenMediaActions(contentItem.id)
                                }
                            )
                        )
                    )
                } else {
                    // Other content items get no tags and no card actions. They can still be
                    // selected through selectedMedias and onSelectMediaClick.
                    ContentRow(
                        id = contentItem.id,
                        title = contentItem.name,
                        thumbnailImage = contentItem.thumbnailImage,
                        onClick = {
                            onSearchResultClick(contentItem)
                        },
                        modifier = Modifier.padding(horizontal = 16.dp),
                        selectingMedia = selectingMedia,
                        isSelected = uiState.selectedMedias.contains(contentItem.id),
                        onSelectMediaClick = onSelectMediaClick,
                        subLabel = contentItem.toContentTypeLabel()
                    )
                }
            }

            // This adds 78dp of empty space after the last row, on top of the list's 24dp spacing
            // between items.
            item { Spacer(modifier = Modifier.height(78.dp)) }
        }
    }
}

/**
 * Builds the list header: a 48dp row holding the result count, the current sort label and the sort
 * and filter buttons, followed by a divider.
 */
@Composable
private fun SearchResultsBar(
    uiState: SearchUiState,
    searchResults: List<ContentItem>,
    tagResults: List<Tag>,
    selectedSort: ObserveSearchResults.Sort,
    onSortOptionsClick: () -> Unit,
    onFilterOptionsClick: (List<Tag>) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.height(48.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(16.dp))

            // The singular form is used only when the size is exactly 1, so 2 reads "2 Total
            // Results". This bar is only shown for a non-empty list, so a count of 0 never appears
            // here.
            Text(
                text = if (searchResults.size == 1) "1 Total Result" else "${searchResults.size} Total Results",
                color = Color.White.copy(alpha = 0.66f),
                style = MaterialTheme.typography.body1
            )

            // The weighted spacer takes all leftover width, pushing the sort label and both
            // buttons to the right edge.
            Spacer(modifier = Modifier.weight(1f))

            // As an expression, this when must cover every Sort value. Any new Sort value needs a
            // label here before the code compiles.
            val sortText = when (selectedSort) {
                ObserveSearchResults.Sort.Az -> "Sort by: A-Z"
                ObserveSearchResults.Sort.Za -> "Sort by: Z-A"
                ObserveSearchResults.Sort.MostRelevant -> "Sort by: Most Relevant"
            }

            Text(
                text = sortText,
                color = Color.White.copy(alpha = 0.66f),
                style = MaterialTheme.typography.body1
            )

            Spacer(modifier = Modifier.width(4.dp))

            // The button only reports the click. The label changes only when the caller passes a
            // different selectedSort.
            IconButton(
                onClick = onSortOptionsClick
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = com.melnelix.ui.common.R.drawable.ic_sort),
                    contentDescription = "",
                    tint = Color.White.copy(alpha = 0.66f)
                )
            }
            Spacer(modifier = Modifier.width(4.dp))

            // Sends the same tagResults that the no-results panel's filter action uses.
            IconButton(
                onClick = { onFilterOptionsClick(tagResults) }
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = com.melnelix.ui.common.R.drawable.ic_filter),
                    contentDescription = "",
                    tint = Color.White.copy(alpha = 0.66f)
                )
            }
        }

        // The divider spans the column's width under the header row, separating it from the first
        // result.
        Divider()
    }
}
