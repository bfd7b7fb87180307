package com.melnelix.ui.search

import android.os.Looper
import com.melnelix.TestGraph
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.domain.models.MediaDetail
import com.melnelix.domain.usecases.SignInUseCase
import com.melnelix.domain.usecases.SyncUseCase
import com.melnelix.ui.common.util.toTagViewer
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Search suggestions from the API server's stand-in and tag filters on synced results. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val graph = TestGraph()
    private lateinit var viewModel: SearchViewModel

    /** Signed in, with northwind's first content group selected and synced. */
    @Before fun signInAndSync() = runBlocking {
        graph.scope.launch { graph.observeSessionDetail.flow.collect {} }
        // Sign-in reads the new tokens back from sessionFlow, which can still lag behind the write
        // (a race in the session store), so a refused first attempt is repeated once.
        val params = SignInUseCase.Params("jordan.lee@example.com", "Sunrise-2024")
        val signIn = graph.signInUseCase(params).takeIf { it.success } ?: graph.signInUseCase(params)
        assertTrue(signIn.reasonForFailure, signIn.success)
        val group = withTimeout(20_000) { graph.contentGroupRepository.getContentGroupsForAccountFlow(1).first { it.isNotEmpty() } }.first()
        graph.sessionRepository.setSelectedContentGroup(group)
        withTimeout(20_000) { graph.sessionRepository.sessionFlow.first { it.selectedSessionUser?.selectedContentGroupId == group.id } }
        assertTrue(graph.syncUseCase(SyncUseCase.Params()))
        viewModel = with(graph) {
            SearchViewModel(searchRepository, observeSearchResults, observeMediaDetail, updateMediaInFavoritesUseCase,
                observeSessionDetail, sessionRepository, tagRepository, updateMediaInBasketUseCase)
        }
    }

    @After fun close() = graph.close()

    /** Runs the main looper, on which the view model works, until the state matches. */
    private fun <T> StateFlow<T>.await(predicate: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 20_000
        while (!predicate(value)) {
            check(System.currentTimeMillis() < end) { "still $value" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value
    }

    @Test fun typingAQueryBringsTheServersSuggestions() {
        viewModel.updateSearchQuery(RecentQueryUiState(query = "cardio", tagId = null))
        val suggestions = viewModel.uiState.await { it.searchSuggestions != null }.searchSuggestions!!
        assertTrue(suggestions.tagHits.toString(), "Cardio" in suggestions.tagHits)
        assertTrue(suggestions.titleHits.toString(), "Cardio Monitor Photo" in suggestions.titleHits)
    }

    @Test fun aTagFilterNarrowsTheResultsToMediasWithThatTag() {
        viewModel.refreshSearchResults()
        val all = viewModel.uiState.await { it.searchResults.isNotEmpty() }.searchResults
        val emea = runBlocking { graph.tagRepository.getTag(303)!! }

        viewModel.filterResults(listOf(emea.toTagViewer()))
        val state = viewModel.uiState.await { it.selectedTagFilters.isNotEmpty() }
        assertTrue(state.searchResults.isNotEmpty() && state.searchResults.size < all.size)
        assertTrue(state.searchResults.all { result -> (result as MediaDetail).tags.orEmpty().any { it.id == 303 } })
    }
}
