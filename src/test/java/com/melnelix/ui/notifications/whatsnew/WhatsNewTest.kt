/*
 * Checks that the What's new screen, composed around a WhatsNewViewModel built from the test
 * graph, shows the name of a media that the repository reports as new. After sign-in and sync it
 * takes the first media of the first non-empty emission of getNewMediaFlow. It then waits up to 20
 * seconds for a node with that name.
 */
package com.melnelix.ui.notifications.whatsnew

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.melnelix.HostedScreen
import com.melnelix.TestGraph
import com.melnelix.domain.usecases.SyncUseCase
import com.melnelix.ownerHolding
import com.melnelix.registeringTestActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What's new: the medias not yet seen, under its tabs. */
@RunWith(RobolectricTestRunner::class)
class WhatsNewTest {
    private val graph = TestGraph()
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val rules: TestRule = registeringTestActivity(compose)

    @After fun close() = graph.close()

    @Test fun itComposesItsTabsAndListsANewMedia() {
        val newMedia = runBlocking {
            graph.signInToFirstGroup()
            assertTrue(graph.syncUseCase(SyncUseCase.Params()))
            // withTimeout fails the test after 20 seconds instead of hanging when no non-empty
            // list is emitted.
            withTimeout(20_000) { graph.mediaRepository.getNewMediaFlow().first { it.isNotEmpty() } }.first()
        }
        val owner = ownerHolding { WhatsNewViewModel(graph.mediaRepository, graph.categoryRepository) }
        compose.setContent {
            HostedScreen(owner) {
                WhatsNew(onOpenNavigationDrawer = {}, onOpenNotifications = {}, onOpenContentItem = {}, onOpenWhatsNewActions = {})
            }
        }
        compose.waitUntil(20_000) { compose.onAllNodesWithText(newMedia.name).fetchSemanticsNodes().isNotEmpty() }
    }
}
