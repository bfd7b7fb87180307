/*
 * Runs EditCollectionViewModel against the graph's repositories after a sign-in with a content
 * group selected. It checks that a created and then edited collection's fields reach the server,
 * and that the composed dialog's private toggle leaves a new collection not local. Server state is
 * read back through the collection repository for the selected session user.
 */
package com.melnelix.ui.collections.dialogs.edit

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.melnelix.HostedScreen
import com.melnelix.TestGraph
import com.melnelix.ownerHolding
import com.melnelix.registeringTestActivity
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.data.repositories.selectedSessionUser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import com.melnelix.await
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The create / edit collection dialog's view model against the API server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class EditCollectionViewModelTest {
    private val graph = TestGraph()
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val rules: TestRule = registeringTestActivity(compose)

    /** Signed in, with northwind's first content group selected. */
    @Before fun signIn() = runBlocking {
        // Keeps the session detail flow collected for the whole test, as the other graph-backed
        // tests do.
        graph.scope.launch { graph.observeSessionDetail.flow.collect {} }
        graph.signInToFirstGroup()
        // Makes the method return Unit, as JUnit 4 requires of a @Before method; otherwise it
        // would return the group.
        Unit
    }

    @After fun close() = graph.close()

    /**
     * Each call builds a fresh view model, so creating and editing do not share state.
     */
    private fun viewModel() = EditCollectionViewModel(graph.sessionRepository, graph.collectionRepository, graph.userRepository)

    /** The selected user's collections as the server lists them. */
    private fun onServer() = runBlocking { graph.collectionRepository.fetchCollections(listOfNotNull(graph.sessionRepository.selectedSessionUser)) }

    @Test fun aCollectionCreatedAndThenEditedReachesTheServer() {
        val create = viewModel()
        create.setIsCreatingCollection(true)
        create.setCollectionName("Trade fair picks")
        assertTrue(runBlocking { create.submit() })
        // The id comes from the view model's state once submit() has returned true.
        val id = create.uiState.value.collection.id
        // single() fails unless the server lists exactly one collection with that id.
        assertEquals("Trade fair picks", onServer().single { it.id == id }.name)

        val edit = viewModel()
        edit.setCollectionId(id)
        // Waits until the loaded collection carries the id before any field is changed.
        edit.uiState.await { it.collection.id == id }
        edit.setCollectionName("Spring fair picks")
        edit.setCollectionDescription("Shortlist for the May fair")
        assertTrue(runBlocking { edit.submit() })
        val edited = onServer().single { it.id == id }
        assertEquals("Spring fair picks", edited.name)
        assertEquals("Shortlist for the May fair", edited.description)
    }

    @Test fun theDialogsPrivateToggleMakesANewCollectionShareable() {
        val create = viewModel()
        // The composed screen uses this same instance, so the click below changes the state that
        // create.submit() sends.
        val owner = ownerHolding { create }
        compose.setContent {
            HostedScreen(owner) {
                // A null id together with isCreateNewCollection makes the dialog start a new
                // collection.
                EditCollectionScreen(collectionId = null, isCreateNewCollection = true, onClose = {})
            }
        }
        create.setCollectionName("Partner picks")
        // a new collection starts private; the toggle makes it shareable
        compose.onNodeWithText("Private collection").performClick()
        assertTrue(runBlocking { create.submit() })
        // The server reports the collection as not local once the toggle has been clicked.
        assertFalse(onServer().single { it.id == create.uiState.value.collection.id }.isLocal)
    }
}
