package com.melnelix.ui.downloads

import com.melnelix.TestGraph
import com.melnelix.domain.usecases.SyncUseCase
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
        graph.signInToFirstGroup()
        assertTrue(graph.syncUseCase(SyncUseCase.Params()))
        val expected = graph.mediaRepository.getDownloadableMedias().first().filter { it.fileRecord?.name?.isNotEmpty() == true }
        viewModel = DownloadsViewModel(graph.observeSessionDetail, graph.updateMediaInFavoritesUseCase, graph.updateMediaInBasketUseCase)
        names = viewModel.uiState.await { it.downloadedMedias.size == expected.size }.downloadedMedias.map { it.name }
        assertTrue(names.size > 1)
    }

    @After fun close() = graph.close()

    @Test fun sortedAToZAndZToAIgnoringCase() {
        viewModel.updateSort(Sort.Az)
        assertEquals(Sort.Az, viewModel.uiState.value.sort)
        assertEquals(names.sortedBy { it.lowercase() }, viewModel.uiState.value.downloadedMedias.map { it.name })

        viewModel.updateSort(Sort.Za)
        assertEquals(Sort.Za, viewModel.uiState.value.sort)
        assertEquals(names.sortedByDescending { it.lowercase() }, viewModel.uiState.value.downloadedMedias.map { it.name })
    }
}
