/*
 * Tests SearchViewModel after sign-in and a full sync: suggestions for a typed query, the A-Z and
 * Z-A sorts, and tag and media-type filters on the results. Each step changes the view model with
 * one call and then awaits a uiState meeting its condition, since the updates arrive
 * asynchronously.
 */
package com.melnelix.ui.search

import com.melnelix.TestGraph
import com.melnelix.domain.models.MediaDetail
import com.melnelix.domain.usecases.SyncUseCase
import com.melnelix.ui.search.components.SortAction
import com.melnelix.ui.common.util.toTagViewer
import com.melnelix.ui.common.util.toTagViewerAssetType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import com.melnelix.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search suggestions from the API server's stand-in and tag filters on synced results. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val graph = TestGraph()
    private lateinit var viewModel: SearchViewModel

    /** Signed in, with northwind's first content group selected and synced. */
    @Before fun signInAndSync() = runBlocking {
        graph.scope.launch { graph.observeSessionDetail.flow.collect {} }
        graph.signInToFirstGroup()
        assertTrue(graph.syncUseCase(SyncUseCase.Params()))
        viewModel = with(graph) {
            SearchViewModel(searchRepository, observeSearchResults, observeMediaDetail, updateMediaInFavoritesUseCase,
                observeSessionDetail, sessionRepository, tagRepository, updateMediaInBasketUseCase)
        }
    }

    @After fun close() = graph.close()

    @Test fun typingAQueryBringsTheServersSuggestions() {
        viewModel.updateSearchQuery(RecentQueryUiState(query = "cardio", tagId = null))
        val suggestions = viewModel.uiState.await { it.searchSuggestions != null }.searchSuggestions!!
        // The hits list is the failure message, so a miss shows what did come back.
        assertTrue(suggestions.tagHits.toString(), "Cardio" in suggestions.tagHits)
        assertTrue(suggestions.titleHits.toString(), "Cardio Monitor Photo" in suggestions.titleHits)
    }

    @Test fun theChosenSortOrdersTheResultsShown() {
        viewModel.refreshSearchResults()
        viewModel.uiState.await { it.searchResults.size > 2 }
        for ((sort, ordered) in listOf<Pair<SortAction, (List<String>) -> List<String>>>(
            SortAction.Az to { it.sortedBy(String::lowercase) }, SortAction.Za to { it.sortedByDescending(String::lowercase) })) {
            viewModel.updateSort(sort)
            // fails as "still <state>" when the results shown keep another order
            viewModel.uiState.await { state -> state.searchResults.map { it.name }.let { it.size > 2 && it == ordered(it) } }
        }
    }

    @Test fun aTagFilterNarrowsTheResultsToMediasWithThatTag() {
        viewModel.refreshSearchResults()
        val all = viewModel.uiState.await { it.searchResults.isNotEmpty() }.searchResults
        // !! fails the test at once if the sync stored no tag 303.
        val emea = runBlocking { graph.tagRepository.getTag(303)!! }

        viewModel.filterResults(listOf(emea.toTagViewer()))
        val state = viewModel.uiState.await { it.selectedTagFilters.isNotEmpty() }
        // The filtered list must be non-empty and strictly smaller, so a filter that keeps
        // everything or nothing fails.
        assertTrue(state.searchResults.isNotEmpty() && state.searchResults.size < all.size)
        // Each result is cast to MediaDetail to read its tags, and null tags count as none.
        assertTrue(state.searchResults.all { result -> (result as MediaDetail).tags.orEmpty().any { it.id == 303 } })

        // beside media types, a tag still narrows the results: of the video and the PDF only 107 is tagged Americas
        val americas = runBlocking { graph.tagRepository.getTag(304)!! }
        viewModel.filterResults(listOf("Video".toTagViewerAssetType(), "Pdf".toTagViewerAssetType(), americas.toTagViewer()))
        // Awaiting three selected filters waits until all three apply; only 107 may remain.
        assertEquals(listOf(107), viewModel.uiState.await { it.selectedTagFilters.size == 3 }.searchResults.map { it.id })
    }
}
