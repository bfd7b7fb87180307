/*
 * Checks that choosing "Open in" from a favourite's options menu calls the screen's onOpenInMedia
 * callback and not its onPrint callback. After sign-in and sync, the first media returned is
 * marked as a favourite, and FavoritesScreen is composed around a view model held by ownerHolding.
 * Each of the two callbacks appends the media id it receives to its own list.
 */
package com.melnelix.ui.favorites

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.melnelix.HostedScreen
import com.melnelix.TestGraph
import com.melnelix.domain.usecases.SyncUseCase
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase
import com.melnelix.ownerHolding
import com.melnelix.registeringTestActivity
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

/** The favourites list and its per-media actions. */
@RunWith(RobolectricTestRunner::class)
class FavoritesScreenTest {
    private val graph = TestGraph()
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val rules: TestRule = registeringTestActivity(compose)

    @After fun close() = graph.close()

    @Test fun openInOnAFavouriteOpensTheFileAndDoesNotPrint() {
        // The session detail flow stays collected on the graph's scope from the start, as the app
        // keeps it observed while it runs.
        graph.scope.launch { graph.observeSessionDetail.flow.collect {} }
        val media = runBlocking {
            graph.signInToFirstGroup()
            assertTrue(graph.syncUseCase(SyncUseCase.Params()))
            // Ids 1 through 10,000 are requested so the synced media are found without knowing
            // their ids; first() throws if the list is empty.
            graph.mediaRepository.getMedias((1..10_000).toList()).first().also {
                assertTrue(graph.updateMediaInFavoritesUseCase(UpdateMediaInFavoritesUseCase.Params(listOf(it.id), inFavorites = true)))
            }
        }
        val owner = ownerHolding { FavoritesViewModel(graph.observeSessionDetail, graph.updateMediaInFavoritesUseCase, graph.updateMediaInBasketUseCase) }
        val openedIn = mutableListOf<Int>()
        val printed = mutableListOf<Int>()
        compose.setContent {
            HostedScreen(owner) {
                FavoritesScreen(onNavigateUp = {}, onOpenMedia = {}, onDownloadMedias = {}, onOpenAddToCollection = {},
                    onNavigateToLibrary = {}, onNavigateToSearch = {}, onPrint = { printed += it.mediaId },
                    onOpenInMedia = { openedIn += it.mediaId }, onOpenMediaInfo = {}, onShareMedias = {})
            }
        }
        compose.waitUntil(20_000) { compose.onAllNodesWithText(media.name).fetchSemanticsNodes().isNotEmpty() }

        // the row's options button: the last clickable on the media's row
        val row = compose.onNodeWithText(media.name).fetchSemanticsNode().boundsInRoot
        val buttons = compose.onAllNodes(hasClickAction())
        // withIndex comes before the filter so the kept index still points into the full clickable
        // list that buttons[options] uses. A clickable counts as on the row when its vertical
        // centre is within 40 px of the name's bounds: top 100 and bottom 140 admit centres from
        // 60 to 180. Of those, the one with the largest left edge is taken, and maxBy throws if
        // none qualifies.
        val options = buttons.fetchSemanticsNodes().withIndex()
            .filter { it.value.boundsInRoot.center.y in row.top - 40f..row.bottom + 40f }.maxBy { it.value.boundsInRoot.left }.index
        buttons[options].performClick()
        compose.onNodeWithText("Open in").performClick()
        compose.waitForIdle()

        // The two lists are compared as one pair, so a failure shows the open-in ids and the print
        // ids together.
        assertEquals(listOf(media.id) to emptyList<Int>(), openedIn to printed)
    }
}
