package com.melnelix.ui.downloads

import android.os.Looper
import com.melnelix.TestGraph
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.domain.usecases.SignInUseCase
import com.melnelix.domain.usecases.SyncUseCase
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

/** The downloads list's view model against the API server's stand-in and a database built by DatabaseModule. */
@RunWith(RobolectricTestRunner::class)
class DownloadsViewModelTest {
    private val graph = TestGraph()

    init {
        // the app keeps the session detail observed while it runs
        graph.scope.launch { graph.observeSessionDetail.flow.collect {} }
    }
    private lateinit var viewModel: DownloadsViewModel
    private lateinit var names: List<String>

    /** Signed in with a content group chosen and synced; the list holds every downloadable media. */
    @Before fun signInAndSync() = runBlocking {
        // Sign-in reads the tokens it has just stored back through sessionFlow, which can lag the
        // store; a second attempt finds them there.
        val signIn = graph.signInUseCase(SignInUseCase.Params("jordan.lee@example.com", "Sunrise-2024")).takeIf { it.success }
            ?: graph.signInUseCase(SignInUseCase.Params("jordan.lee@example.com", "Sunrise-2024"))
        assertTrue(signIn.reasonForFailure, signIn.success)
        val group = withTimeout(20_000) { graph.contentGroupRepository.getContentGroupsForAccountFlow(1).first { it.isNotEmpty() } }.first()
        graph.sessionRepository.setSelectedContentGroup(group)
        withTimeout(20_000) { graph.sessionRepository.sessionFlow.first { it.selectedSessionUser?.selectedContentGroupId == group.id } }
        assertTrue(graph.syncUseCase(SyncUseCase.Params()))
        val expected = graph.mediaRepository.getDownloadableMedias().first().filter { it.fileRecord?.name?.isNotEmpty() == true }
        viewModel = DownloadsViewModel(graph.observeSessionDetail, graph.updateMediaInFavoritesUseCase, graph.updateMediaInBasketUseCase)
        names = viewModel.uiState.await { it.downloadedMedias.size == expected.size }.downloadedMedias.map { it.name }
        assertTrue(names.size > 1)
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

    @Test fun sortedAToZAndZToAIgnoringCase() {
        viewModel.updateSort(Sort.Az)
        assertEquals(Sort.Az, viewModel.uiState.value.sort)
        assertEquals(names.sortedBy { it.lowercase() }, viewModel.uiState.value.downloadedMedias.map { it.name })

        viewModel.updateSort(Sort.Za)
        assertEquals(Sort.Za, viewModel.uiState.value.sort)
        assertEquals(names.sortedByDescending { it.lowercase() }, viewModel.uiState.value.downloadedMedias.map { it.name })
    }
}
