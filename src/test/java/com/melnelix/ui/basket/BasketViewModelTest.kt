package com.melnelix.ui.basket

import android.os.Looper
import com.melnelix.TestGraph
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.domain.usecases.SignInUseCase
import com.melnelix.domain.usecases.SyncUseCase
import com.melnelix.domain.usecases.UpdateMediaInBasketUseCase
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        // Sign-in reads the tokens it has just stored back through sessionFlow, which can lag the
        // store; a second attempt finds them there.
        val signIn = graph.signInUseCase(SignInUseCase.Params("jordan.lee@example.com", "Sunrise-2024")).takeIf { it.success }
            ?: graph.signInUseCase(SignInUseCase.Params("jordan.lee@example.com", "Sunrise-2024"))
        assertTrue(signIn.reasonForFailure, signIn.success)
        val group = withTimeout(20_000) { graph.contentGroupRepository.getContentGroupsForAccountFlow(1).first { it.isNotEmpty() } }.first()
        graph.sessionRepository.setSelectedContentGroup(group)
        withTimeout(20_000) { graph.sessionRepository.sessionFlow.first { it.selectedSessionUser?.selectedContentGroupId == group.id } }
        assertTrue(graph.syncUseCase(SyncUseCase.Params()))
        val ids = graph.mediaRepository.getMedias((1..10_000).toList()).take(3).map { it.id }
        assertTrue(graph.updateMediaInBasketUseCase(UpdateMediaInBasketUseCase.Params(ids, inBasket = true)))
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
