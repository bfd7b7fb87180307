/*
 * Checks that marking notification 91 as viewed through NotificationsViewModel shows both in its
 * uiState and on the server. Setup signs in, fetches notifications for the session users, and
 * keeps uiState collected on the graph's scope. The test then fetches again for the selected user
 * to read the server's copy.
 */
package com.melnelix.ui.notifications

import com.melnelix.TestGraph
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.data.repositories.selectedSessionUser
import com.melnelix.data.repositories.sessionUsers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import com.melnelix.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notification list's view model against the API server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {
    private val graph = TestGraph()
    private lateinit var viewModel: NotificationsViewModel

    /** Signed in to northwind's first content group, with the notifications fetched and the list observed as the screen observes it. */
    @Before fun signInAndFetch() = runBlocking {
        graph.scope.launch { graph.observeSessionDetail.flow.collect {} }
        graph.signInToFirstGroup()
        graph.notificationRepository.fetchNotifications(graph.sessionRepository.sessionUsers)
        viewModel = NotificationsViewModel(graph.notificationRepository, graph.mediaRepository, graph.sessionRepository)
        graph.scope.launch { viewModel.uiState.collect {} }
        // Makes runBlocking yield Unit rather than the launched Job, since JUnit needs a void
        // @Before method.
        Unit
    }

    @After fun close() = graph.close()

    @Test fun aNotificationMarkedViewedIsViewedHereAndOnTheServer() {
        val notification = viewModel.uiState.await { state -> state.notifications.any { it.id == 91 } }.notifications.single { it.id == 91 }
        assertFalse(notification.viewed)
        viewModel.markNotificationAsRead(notification)
        viewModel.uiState.await { state -> state.notifications.single { it.id == 91 }.viewed }
        // listOfNotNull gives an empty list when no user is selected, and the single below then
        // fails.
        val onServer = runBlocking { graph.notificationRepository.fetchNotifications(listOfNotNull(graph.sessionRepository.selectedSessionUser)) }
        assertTrue(onServer.single { it.id == 91 }.viewed)
    }
}
