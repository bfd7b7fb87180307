/*
 * Reruns a recent search query and then shows the results screen.
 */
package com.melnelix.ui.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.focus.FocusManager

import com.melnelix.data.models.Tag

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.moveToTop
import dev.olshevski.navigation.reimagined.navigate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RecentQueryAction(
  private val viewModel: SearchViewModel,
  private val thisColumn: ColumnScope,
  private val focusManager: FocusManager,
  private val navController: NavController<SearchRouting>,
  private val coroutineScope: CoroutineScope,
  private val onSearchByTag: (Set<Tag>) -> Unit,
  private val onSearch: (Set<Tag>) -> Unit,

  ) : (RecentQueryUiState) -> Unit {
  override fun invoke(recentSearchQuery: RecentQueryUiState) {
    // Suggestions are not refreshed because the query is being run, not typed.
    viewModel.updateSearchQuery(recentSearchQuery, refreshSuggestions = false)
    // launch returns a non-null Job, so the empty-tag search runs only when tagId is null; the tag
    // search itself finishes later, after navigation.
    recentSearchQuery.tagId
      ?.let { tagId ->
        coroutineScope.launch { fetchTagAndSearch(viewModel, tagId, onSearchByTag) }
      }
      ?: onSearch(setOf())

    focusManager.clearFocus()

    // moveToTop reuses an existing Results entry; navigate only when none is on the stack, so
    // Results is not pushed twice.
    if (!navController.moveToTop(predicate = IsResultsRouteFourth)) {
      navController.navigate(SearchRouting.Results)
    }
  }
}
