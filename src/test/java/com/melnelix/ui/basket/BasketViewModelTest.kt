package com.melnelix.ui.basket

import com.melnelix.TestGraph
import com.melnelix.domain.usecases.SyncUseCase
import com.melnelix.domain.usecases.UpdateMediaInBasketUseCase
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

/** The basket's view model against the API server's stand-in and a database built by DatabaseModule. */
@RunWith(RobolectricTestRunner::class)
class BasketViewModelTest {
    private val graph = TestGraph()

    init {
        // the app keeps the session detail observed while it runs
        graph.scope.launch { graph.observeSessionDetail.flow.collect {} }
    }

    private fun newViewModel() = BasketViewModel(graph.observeSessionDetail, graph.updateMediaInBasketUseCase,
        graph.updateMediaInFavoritesUseCase, graph.mediaRepository, graph.sessionRepository)

    /** Signed in with a content group chosen, synced, and three medias put in the basket. */
    @Before fun signInSyncAndFillTheBasket() = runBlocking {
        graph.signInToFirstGroup()
        assertTrue(graph.syncUseCase(SyncUseCase.Params()))
        val ids = graph.mediaRepository.getMedias((1..10_000).toList()).take(3).map { it.id }
        assertTrue(graph.updateMediaInBasketUseCase(UpdateMediaInBasketUseCase.Params(ids, inBasket = true)))
    }

    @After fun close() = graph.close()

    @Test fun aReorderedBasketIsSavedAndReadBackInThatOrder() {
        val viewModel = newViewModel()
        val reordered = viewModel.uiState.await { it.basketMedias.size == 3 }.basketMedias.reversed()
        // what the list does when a drag ends
        runBlocking { viewModel.sortMediasInBasket(reordered) }
        val order = reordered.map { it.id }
        viewModel.uiState.await { state -> state.basketMedias.map { it.id } == order }
        // the basket opened again reads the saved order
        assertEquals(order, newViewModel().uiState.await { it.basketMedias.size == 3 }.basketMedias.map { it.id })
    }
}
