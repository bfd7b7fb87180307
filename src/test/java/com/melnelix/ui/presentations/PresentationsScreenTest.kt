/*
 * Checks that tapping a presentation row on PresentationsScreen hands onOpenMedia a configuration
 * whose current item is media 107. The test keeps the session detail observed, signs in and syncs,
 * and builds the view model from the test graph. It records every configuration the callback
 * receives and taps the node showing the media's name.
 */
package com.melnelix.ui.presentations

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.melnelix.HostedScreen
import com.melnelix.TestGraph
import com.melnelix.domain.usecases.SyncUseCase
import com.melnelix.ownerHolding
import com.melnelix.registeringTestActivity
import com.melnelix.ui.common.util.MediaViewerConfiguration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's presentations, listed from the session and opened in the media viewer. */
@RunWith(RobolectricTestRunner::class)
class PresentationsScreenTest {
    private val graph = TestGraph()
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val rules: TestRule = registeringTestActivity(compose)

    @After fun close() = graph.close()

    @Test fun tappingAPresentationOpensItsMediaInTheViewer() {
        graph.scope.launch { graph.observeSessionDetail.flow.collect {} }
        runBlocking {
            graph.signInToFirstGroup()
            assertTrue(graph.syncUseCase(SyncUseCase.Params()))
        }
        // jordan's presentation "CM-200 short pitch" shows media 107
        val media = runBlocking { graph.mediaRepository.getMedias(listOf(107)).single() }
        val owner = ownerHolding { PresentationsViewModel(graph.observeSessionDetail, graph.updateMediaInFavoritesUseCase, graph.updateMediaInBasketUseCase) }
        val opened = mutableListOf<MediaViewerConfiguration>()
        compose.setContent {
            HostedScreen(owner) {
                PresentationsScreen(onNavigateUp = {}, onOpenMedia = { opened += it }, onDownloadMedias = {}, onOpenAddToCollection = {},
                    onPrint = {}, onOpenMediaInfo = {}, onOpenInMedia = {}, onShareMedias = {})
            }
        }
        // onNodeWithText below fails if more than one node carries the name, so the name must
        // appear exactly once.
        compose.waitUntil(20_000) { compose.onAllNodesWithText(media.name).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(media.name).performClick()
        compose.waitForIdle()

        // Each recorded configuration is mapped to the media at its initMediaIndex; one tap must
        // give exactly one configuration, and it must point at 107.
        assertEquals(listOf(107), opened.map { it.mediaViewerItems[it.initMediaIndex].mediaId })
    }
}
