package com.melnelix.ui.collections.dialogs.edit

import android.os.Looper
import com.melnelix.TestGraph
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.data.repositories.selectedSessionUser
import com.melnelix.domain.usecases.SignInUseCase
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

/** The create / edit collection dialog's view model against the API server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class EditCollectionViewModelTest {
    private val graph = TestGraph()

    /** Signed in, with northwind's first content group selected. */
    @Before fun signIn() = runBlocking {
        graph.scope.launch { graph.observeSessionDetail.flow.collect {} }
        assertTrue(graph.signInUseCase(SignInUseCase.Params("jordan.lee@example.com", "Sunrise-2024")).success)
        val group = withTimeout(20_000) { graph.contentGroupRepository.getContentGroupsForAccountFlow(1).first { it.isNotEmpty() } }.first()
        graph.sessionRepository.setSelectedContentGroup(group)
        withTimeout(20_000) { graph.sessionRepository.sessionFlow.first { it.selectedSessionUser?.selectedContentGroupId == group.id } }
        Unit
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

    private fun viewModel() = EditCollectionViewModel(graph.sessionRepository, graph.collectionRepository, graph.userRepository)

    /** The selected user's collections as the server lists them. */
    private fun onServer() = runBlocking { graph.collectionRepository.fetchCollections(listOfNotNull(graph.sessionRepository.selectedSessionUser)) }

    @Test fun aCollectionCreatedAndThenEditedReachesTheServer() {
        val create = viewModel()
        create.setIsCreatingCollection(true)
        create.setCollectionName("Trade fair picks")
        assertTrue(runBlocking { create.submit() })
        val id = create.uiState.value.collection.id
        assertEquals("Trade fair picks", onServer().single { it.id == id }.name)

        val edit = viewModel()
        edit.setCollectionId(id)
        edit.uiState.await { it.collection.id == id }
        edit.setCollectionName("Spring fair picks")
        edit.setCollectionDescription("Shortlist for the May fair")
        assertTrue(runBlocking { edit.submit() })
        val edited = onServer().single { it.id == id }
        assertEquals("Spring fair picks", edited.name)
        assertEquals("Shortlist for the May fair", edited.description)
    }
}
