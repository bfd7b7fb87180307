package com.melnelix.ui.media.viewers

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.melnelix.TestGraph
import com.melnelix.domain.usecases.SyncUseCase
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.toMediaViewerItem
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The PDF viewer's path: a brochure that is not on the device is downloaded and opened. */
@RunWith(RobolectricTestRunner::class)
class PdfViewerTest {
    private val graph = TestGraph()

    init {
        // the app keeps the session detail observed while it runs
        graph.scope.launch { graph.observeSessionDetail.flow.collect {} }
    }

    @After fun close() = graph.close()

    @Test fun aPdfNotOnTheDeviceIsDownloadedFromTheServerAndOpened() {
        val brochure = runBlocking {
            graph.signInToFirstGroup()
            assertTrue(graph.syncUseCase(SyncUseCase.Params()))
            graph.mediaRepository.getMedias(listOf(107)).single()!!.toMediaViewerItem(graph.context)
        }
        assertFalse(File(brochure.uri!!.path!!).exists())
        // The viewer turns "http:" into "https:"; the server's stand-in speaks plain http only, so
        // its URL is handed over with the scheme in capitals, which that rewrite leaves as it is.
        val item = MediaViewerItem(brochure) { streamingUrl = brochure.streamingUrl.replaceFirst("http:", "HTTP:") }

        val uiState = mutableStateOf(PdfViewerUiState())
        getPdfUri(item, uiState, graph.context)
        val end = System.currentTimeMillis() + 20_000
        while (uiState.value.pdfDocument == null) {
            check(System.currentTimeMillis() < end) { "not opened" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val file = File(uiState.value.pdfDocument!!.documentSource.fileUri.path!!)
        assertEquals(uiState.value.uri, uiState.value.pdfDocument!!.documentSource.fileUri)
        assertEquals("cm200-brochure.pdf", file.name)
        assertTrue(file.readText().startsWith("%PDF-"))
    }
}
