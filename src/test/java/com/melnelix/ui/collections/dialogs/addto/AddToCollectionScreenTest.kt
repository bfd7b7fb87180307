/*
 * Creates a collection through EditCollectionViewModel and then composes AddToCollectionScreen for
 * one media. The test picks that collection and confirms, then waits for the dialog's onClose to
 * remove the screen. It then checks that the media sits both in the local cross-ref table and in
 * the server's listing. The server side is read as JSON from the list endpoint as the selected
 * user.
 */
package com.melnelix.ui.collections.dialogs.addto

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.melnelix.HostedScreen
import com.melnelix.TestGraph
import com.melnelix.data.impl.local.di.DaoModule
import com.melnelix.ownerHolding
import com.melnelix.registeringTestActivity
import com.melnelix.ui.collections.dialogs.edit.EditCollectionViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Adding medias to the user's collections from the add-to-collection dialog. */
@RunWith(RobolectricTestRunner::class)
class AddToCollectionScreenTest {
    private val graph = TestGraph()
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val rules: TestRule = registeringTestActivity(compose)

    @After fun close() = graph.close()

    /** The medias of the collection as the server keeps them. */
    private fun mediasOnServer(collectionId: String): List<Int> {
        // Fetches the list as the selected user; !! fails the test if nothing is returned.
        val json = graph.readAsSelectedUser(graph.server.baseUrl + "agendas/list")!!
        val collection = Json.parseToJsonElement(json).jsonObject["agendas"]!!.jsonArray
            .single { it.jsonObject["guid"]!!.jsonPrimitive.content.equals(collectionId, ignoreCase = true) }
        // Each media entry is read as its text and parsed as an Int id.
        return collection.jsonObject["media"]!!.jsonArray.map { it.jsonPrimitive.content.toInt() }
    }

    @Test fun aMediaAddedToACollectionIsKeptLocallyAndOnTheServerAfterTheDialogCloses() {
        // Keeps the session detail flow collected so the dialog's view model sees the signed-in
        // user.
        graph.scope.launch { graph.observeSessionDetail.flow.collect {} }
        val collection = runBlocking {
            graph.signInToFirstGroup()
            EditCollectionViewModel(graph.sessionRepository, graph.collectionRepository, graph.userRepository).run {
                setIsCreatingCollection(true)
                setCollectionName("Trade fair picks")
                assertTrue(submit())
                // The id is read from the view model's state after submit() has returned true.
                uiState.value.collection.id
            }
        }
        val owner = ownerHolding { AddToCollectionViewModel(graph.observeSessionDetail, graph.collectionRepository) }
        // the dialog host removes the screen when it closes
        var open by mutableStateOf(true)
        compose.setContent {
            HostedScreen(owner) {
                // The screen shows only while open is true; onClose clears it, which is what the
                // wait below watches.
                if (open) AddToCollectionScreen(mediaIds = listOf(102), onClose = { open = false }, onOpenCreateNewCollection = {})
            }
        }
        // onAllNodesWithText returns an empty list instead of throwing while the collections are
        // still loading.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Trade fair picks").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Trade fair picks").performClick()
        compose.onNodeWithText("Add to Collection").performClick()
        compose.waitUntil(20_000) { !open }

        // Reads the stored cross-refs for the new collection straight from the DAO.
        val local = runBlocking { DaoModule.provideCollectionMediaDao(graph.db).getCollectionMediaCrossRefs(collection) }
        assertEquals(listOf(102), local.map { it.mediaId })
        // The server must list exactly the one media added.
        assertEquals(listOf(102), mediasOnServer(collection.toString()))
    }
}
