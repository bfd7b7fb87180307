/*
 * Renders past search queries as a scrolling list under a header, one row per non-empty query, and
 * passes the tapped entry to a callback.
 */
package com.melnelix.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R

/**
 * The caller owns the list and decides what a click does.
 */
@Composable
fun RecentSearchQueries(
    recentSearchQueries: List<RecentQueryUiState>,
    onRecentSearchQueryClick: (RecentQueryUiState) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier.padding(vertical = 8.dp)
    ) {
        // The header is its own lazy item, so it scrolls with the rows and still shows when the
        // list is empty.
        item { PreviouslySearchedHeader() }

        // An empty query still takes an item slot but draws nothing.
        items(recentSearchQueries) { uiState ->
            if (uiState.query != "") {
            Row {
                // A non-null tagId adds a tag icon before the text.
                if (uiState.tagId != null) {
                    Icon(
                        painterResource(R.drawable.ic_tag),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 24.dp, top = 8.dp, bottom = 8.dp)
                    )
                }
                // Only the text is clickable, but fillMaxWidth stretches it over the rest of the
                // row; a long query is cut to one line with an ellipsis.
                Text(
                    text = uiState.query,
                    style = MaterialTheme.typography.body1,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onRecentSearchQueryClick(uiState) }
                        .padding(horizontal = 24.dp, vertical = 8.dp)
                )
            }
            }
        }
    }
}

/**
 * The "recently searched terms" label that heads the list.
 */
@Composable
private fun LazyItemScope.PreviouslySearchedHeader() = ComposableSingletonsRecentSearchQueriesKt.recentlySearchedHeader(this)
