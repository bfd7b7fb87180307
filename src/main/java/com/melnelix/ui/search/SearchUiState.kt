/*
 * Immutable snapshot of the search screen, with a default for every field, so SearchUiState()
 * means an empty, unfocused search sorted by MostRelevant with nothing selected.
 */
package com.melnelix.ui.search

import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.QuerySuggestions
import com.melnelix.data.models.Tag
import com.melnelix.domain.models.MediaDetail
import com.melnelix.domain.observers.ObserveSearchResults
import com.melnelix.ui.common.util.TagViewer

data class SearchUiState(
    val searchQuery: String = "",
    val searchTags: Set<Tag> = emptySet(),

    val searchResults: List<ContentItem> = emptyList(),
    val unfilteredResults: List<ContentItem> = emptyList(),
    val tagResults: List<Tag> = emptyList(),
    val selectedTagFilters: List<TagViewer> = emptyList(),

    val searchSuggestions: QuerySuggestions? = null,
    val recentSearchQueries: List<RecentQueryUiState> = emptyList(),

    val isSearchBarFocused: Boolean = false,

    val mediaDetailResults: List<MediaDetail> = emptyList(),
    val sort: ObserveSearchResults.Sort = ObserveSearchResults.Sort.MostRelevant,

    val selectedMedias: List<Int> = emptyList(),
    val selectingMedias: Boolean = false
)
