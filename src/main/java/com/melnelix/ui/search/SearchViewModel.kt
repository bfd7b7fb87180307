/*
 * Runs the search screen's state: one SearchUiState flow, replaced through copy on every change,
 * holds the query, suggestions, results, filters, sort and selection. A text or sort search sets
 * searchParamsState, and the collector started in init observes results for those params, resolves
 * each media to its detail, sorts them and writes them back. searchByTags skips that flow and
 * queries the repository directly, but ends in the same updateSearchResults. Filtering always
 * starts again from unfilteredResults, so filters can change without a new search, while selection
 * is kept as a list of media ids.
 */
package com.melnelix.ui.search

import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.Media
import com.melnelix.data.models.Tag
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.data.repositories.SearchRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.selectedContentGroupId
import com.melnelix.data.repositories.TagRepository
import com.melnelix.data.util.mediaType
import com.melnelix.domain.models.MediaDetail
import com.melnelix.domain.models.favoritesMedias
import com.melnelix.domain.models.user
import com.melnelix.domain.observers.ObserveMediaDetail
import com.melnelix.domain.observers.ObserveSearchResults
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.domain.usecases.UpdateMediaInBasketUseCase
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase
import com.melnelix.ui.common.util.TagViewer
import com.melnelix.ui.search.components.SortAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    private val observeSearchResults: ObserveSearchResults,
    private val observeMediaDetail: ObserveMediaDetail,
    private val updateMediaInFavoritesUseCase: UpdateMediaInFavoritesUseCase,
    private val observeSessionDetail: ObserveSessionDetail,
    private val sessionRepository: SessionRepository,
    private val tagRepository: TagRepository,
    private val updateMediaInBasketUseCase: UpdateMediaInBasketUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(SearchUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Null until the first refreshSearchResults, and filterNotNull in init means no search runs
     * before then; if a new Params compares equal to the current value, StateFlow does not emit it
     * and no new search starts.
     */
    private val searchParamsState = MutableStateFlow<ObserveSearchResults.Params?>(null)

    /**
     * Resolves details one after another in list order, waiting for the first emission of each
     * detail flow; null medias and medias without a detail are dropped, so the result can be
     * shorter than the input.
     */
    private suspend fun updateSearchResults(
        medias: List<Media?>,
        searchParams: ObserveSearchResults.Params,
    ) {
        val listOfDetails = mutableListOf<MediaDetail>()
        medias.forEach { media ->
            val resultDetail = media?.let {
                observeMediaDetail(ObserveMediaDetail.Params(mediaId = media.id)).first()
            }
            if (resultDetail != null) {
                listOfDetails += resultDetail
            }
        }
        // Only Az and Za reorder, comparing lowercased names, so "beta" and "Alpha" give Alpha,
        // beta for Az and beta, Alpha for Za; MostRelevant keeps the incoming order.
        val sortedDetails = when (searchParams.sort) {
            ObserveSearchResults.Sort.Az -> {
                listOfDetails.sortedBy { it.name.lowercase() }
            }

            ObserveSearchResults.Sort.Za -> {
                listOfDetails.sortedByDescending { it.name.lowercase() }
            }

            else -> listOfDetails
        }
        // Tags of all results, keeping the first tag seen for each id; built from the unsorted
        // list, so tag order follows the incoming result order.
        val relatedTags = listOfDetails.mapNotNull { it.tags }.flatten().distinctBy { it.id }
        // Every list gets the sorted order, and unfilteredResults becomes the new base for
        // getFilteredResults.
        _uiState.update {
            it.copy(
                mediaDetailResults = sortedDetails,
                searchResults = sortedDetails,
                tagResults = relatedTags,
                unfilteredResults = sortedDetails
            )
        }
    }

    /**
     * Returns without clearing results when no content group is selected, though suggestions are
     * already cleared; the tags are stored neither in searchTags nor in searchParamsState, so the
     * next refreshSearchResults without arguments searches with searchTags again.
     */
    suspend fun searchByTags(tags: Set<Tag>) {
        clearSuggestions()
        val sessionId = sessionRepository.selectedContentGroupId ?: return
        val medias = searchRepository.searchMediasByTags(
            sessionId, tags.map { it.id }
        )
        updateSearchResults(
            medias,
            ObserveSearchResults.Params(
                uiState.value.searchQuery,
                tags = tags,
                sort = uiState.value.sort
            )
        )
        // tags must not be empty here, because first() throws on an empty set; saving runs in its
        // own coroutine, so the caller does not wait for it.
        viewModelScope.launch {
            searchRepository.saveRecentSearchQuery(
                query = _uiState.value.searchQuery,
                tagId = tags.first().id
            )
        }
    }

    /**
     * Null tags fall back to the stored searchTags; the search itself runs in the init collector,
     * not here.
     */
    fun refreshSearchResults(tags: Set<Tag>? = null) {
        val params = ObserveSearchResults.Params(
            query = _uiState.value.searchQuery,
            tags = tags ?: _uiState.value.searchTags,
            sort = _uiState.value.sort
        )
        searchParamsState.value = params
        viewModelScope.launch {
            // tagId is null unless a non-empty tag set was passed.
            searchRepository.saveRecentSearchQuery(
                query = _uiState.value.searchQuery,
                tagId = tags?.firstOrNull()?.id
            )
        }
        clearSuggestions()
    }

    fun filterResults(filters: List<TagViewer>) {
        viewModelScope.launch {
            val filteredResults = getFilteredResults(filters)
            _uiState.update {
                it.copy(
                    searchResults = filteredResults,
                    selectedTagFilters = filters
                )
            }
        }
    }

    /**
     * Id -1 filters by media type name and positive ids must all be on a media, so
     * (-1,"Video"),(5),(7) keeps only videos tagged with both 5 and 7; non-empty filters with
     * neither kind return an empty list.
     */
    fun getFilteredResults(filters: List<TagViewer>): List<ContentItem> {
        val baseResults = _uiState.value.unfilteredResults.ifEmpty { _uiState.value.searchResults }
        if (filters.isEmpty()) return baseResults
        val filteredResults = mutableListOf<ContentItem>()
        // A filter id of -1 selects by media type, matched against the filter names
        val byMediaType = filters.map { it.id }.contains(-1)
        if (byMediaType) {
            // Every base item is cast to Media and a non-Media item throws; matching ids are
            // mapped back onto baseResults, so the original objects and their sorted order are
            // kept.
            filteredResults += baseResults.map { it as Media }
                .filter {
                    filters.map { f -> f.name }.contains(it.mediaType.name)
                }
                .map { it.id }
                .let { ids ->
                    baseResults.filter { ids.contains(it.id) }
                }
        }
        if (filters.any { it.id > 0 }) {
            val baseFilteredResults =
                (if (byMediaType) filteredResults else baseResults).map { it as Media }
            val tagFilteredResults = baseFilteredResults.filter { media ->
                val mediaTagIds =
                    _uiState.value.mediaDetailResults.first { it.id == media.id }.tags?.map { it.id }
                        ?: emptyList()
                mediaTagIds.containsAll(filters.filter { it.id > 0 }.map { it.id })
            }.map { it.id }.let { ids ->
                baseResults.filter { ids.contains(it.id) }
            }
            // The tag result already includes the type narrowing, so it replaces rather than adds
            // to the type-only list.
            filteredResults.clear()
            filteredResults += tagFilteredResults
        }
        return filteredResults
    }

    /**
     * Stores the sort and runs a new search with the current searchTags; the order is applied in
     * updateSearchResults.
     */
    fun updateSort(sort: SortAction) {
        val sortedMethod = when (sort) {
            SortAction.Az -> ObserveSearchResults.Sort.Az
            SortAction.Za -> ObserveSearchResults.Sort.Za
            SortAction.MostRelevant -> ObserveSearchResults.Sort.MostRelevant
        }
        _uiState.update { it.copy(sort = sortedMethod) }
        refreshSearchResults()
    }

    /**
     * A recent query with a tagId is looked up by name among the last search's tagResults and
     * ignored if no tag matches; otherwise only the text changes, and suggestions refresh unless
     * the caller turns that off.
     */
    fun updateSearchQuery(searchQuery: RecentQueryUiState, refreshSuggestions: Boolean = true) {
        if (searchQuery.tagId != null) {
            val searchTag =
                uiState.value.tagResults.firstOrNull { it.name == searchQuery.query } ?: return
            viewModelScope.launch {
                searchByTags(setOf(searchTag))
            }
        } else {
            val newSearchQueryText = searchQuery.query
            _uiState.update {
                it.copy(
                    searchQuery = newSearchQueryText
                )
            }
            if (refreshSuggestions) {
                updateQuerySuggestions(searchQuery.query)
            }
        }
    }

    /**
     * Matches by name among the current tagResults only, so nothing happens before a search has
     * produced tags.
     */
    fun searchRecentQueryByTag(searchQuery: RecentQueryUiState) {
        if (uiState.value.tagResults.isEmpty()) return
        val searchTag = uiState.value.tagResults.firstOrNull { it.name == searchQuery.query }
            ?: return
        viewModelScope.launch {
            searchByTags(setOf(searchTag))
        }
    }

    private fun updateQuerySuggestions(searchQuery: String) {
        viewModelScope.launch {
            // Queries shorter than three characters clear suggestions instead of fetching, so "ab"
            // clears and "abc" fetches.
            if (searchQuery.length < 3) {
                clearSuggestions()
                return@launch
            }
            val newSuggestions = searchRepository.getSearchSuggestions(searchQuery)
            _uiState.update {
                it.copy(
                    searchSuggestions = newSuggestions
                )
            }
        }
    }

    suspend fun updateMediasInBasket(mediasIds: List<Int>, inBasket: Boolean): Boolean {
        val params = UpdateMediaInBasketUseCase.Params(mediasIds, inBasket)
        return updateMediaInBasketUseCase(params)
    }

    private fun clearSuggestions() {
        _uiState.update {
            it.copy(searchSuggestions = null)
        }
    }

    fun searchQueryFromSuggestion(searchQuery: String) {
        // Turns suggestion HTML into plain text, so "<b>cat</b>s" becomes "cats".
        val newQuery = HtmlCompat.fromHtml(searchQuery, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        _uiState.update {
            it.copy(searchQuery = newQuery, searchSuggestions = null)
        }
    }

    fun updateIsSearchBarFocused(isFocused: Boolean) {
        _uiState.update {
            it.copy(isSearchBarFocused = isFocused)
        }
    }

    /**
     * Reads the current session snapshot without suspending; false when no user is selected or the
     * user has no favorites.
     */
    fun inFavorites(mediaId: Int): Boolean {
        val favoriteMediasIds =
            observeSessionDetail.flow.value.selectedSessionUser?.user
                ?.favoritesMedias
                ?.map { it.id }

        return favoriteMediasIds?.contains(mediaId) == true
    }

    suspend fun updateMediaInFavorites(mediaId: Int, inFavorites: Boolean): Boolean {
        return updateMediaInFavoritesUseCase(
            UpdateMediaInFavoritesUseCase.Params(
                mediaIds = listOf(mediaId),
                inFavorites = inFavorites
            )
        )
    }

    fun getSearchTagsByName(tagName: String): Flow<Tag?> {
        return tagRepository.getTagByName(tagName)
    }

    suspend fun getTagById(id: Int): Tag? {
        return tagRepository.getTag(id)
    }

    fun toggleSelectMedias(selecting: Boolean? = null) {
        _uiState.update {
            // A null argument flips the current flag; a value sets it directly.
            it.copy(selectingMedias = selecting ?: !it.selectingMedias)
        }
    }

    fun selectAllMedias(selectAll: Boolean) {
        if (selectAll) {
            val selectedMedias = uiState.value.selectedMedias.toMutableList()
            selectedMedias.clear()
            // Selects every id in mediaDetailResults, the unfiltered result list, so items hidden
            // by filters are selected too.
            selectedMedias.addAll(uiState.value.mediaDetailResults.map { it.id })
            _uiState.update {
                it.copy(selectedMedias = selectedMedias)
            }
        } else {
            _uiState.update {
                it.copy(selectedMedias = emptyList())
            }
        }
    }

    fun selectMedia(id: Int) {
        // Toggles one id: present ids are removed, absent ones appended, so the list holds no
        // duplicates.
        if (uiState.value.selectedMedias.contains(id)) {
            val newSelectedMedias = uiState.value.selectedMedias.filter { it != id }
            _uiState.update {
                it.copy(selectedMedias = newSelectedMedias)
            }
        } else {
            val newSelectedMedias = uiState.value.selectedMedias.toMutableList()
            newSelectedMedias.add(id)
            _uiState.update {
                it.copy(selectedMedias = newSelectedMedias)
            }
        }
    }

    init {
        viewModelScope.launch {
            // collectLatest drops a mapping still in progress when a newer list arrives; a null
            // query text becomes an empty string.
            searchRepository.recentSearchQueriesFlow.collectLatest { recentQueries ->
                _uiState.update {
                    it.copy(
                        recentSearchQueries = recentQueries.map { query ->
                            RecentQueryUiState(
                                query = query.query.orEmpty(),
                                tagId = query.tagId
                            )
                        }
                    )
                }
            }
        }
        viewModelScope.launch {
            // A new Params cancels the inner observation of the old results together with any
            // detail resolution still running; items that are not Media become null and are
            // dropped in updateSearchResults.
            searchParamsState.filterNotNull().collectLatest { searchParams ->
                observeSearchResults(searchParams).collectLatest {
                    updateSearchResults(it.map { item -> item as? Media }, searchParams)
                }
            }
        }
    }
}
