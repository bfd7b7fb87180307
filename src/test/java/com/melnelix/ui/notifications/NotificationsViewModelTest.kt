package com.melnelix.ui.notifications

import android.os.Looper
import com.melnelix.TestGraph
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.data.repositories.selectedSessionUser
import com.melnelix.data.repositories.sessionUsers
import com.melnelix.domain.usecases.SignInUseCase
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notification list's view model against the API server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {
    private val graph = TestGraph()
    private lateinit var viewModel: NotificationsViewModel

    /** Signed in to northwind's first content group, with the notifications fetched and the list observed as the screen observes it. */
    @Before fun signInAndFetch() = runBlocking {
        graph.scope.launch { graph.observeSessionDetail.flow.collect {} }
        assertTrue(graph.signInUseCase(SignInUseCase.Params("jordan.lee@example.com", "Sunrise-2024")).success)
        val group = withTimeout(20_000) { graph.contentGroupRepository.getContentGroupsForAccountFlow(1).first { it.isNotEmpty() } }.first()
        graph.sessionRepository.setSelectedContentGroup(group)
        withTimeout(20_000) { graph.sessionRepository.sessionFlow.first { it.selectedSessionUser?.selectedContentGroupId == group.id } }
        graph.notificationRepository.fetchNotifications(graph.sessionRepository.sessionUsers)
        viewModel = NotificationsViewModel(graph.notificationRepository, graph.mediaRepository, graph.sessionRepository)
        graph.scope.launch { viewModel.uiState.collect {} }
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

    @Test fun aNotificationMarkedViewedIsViewedHereAndOnTheServer() {
        val notification = viewModel.uiState.await { state -> state.notifications.any { it.id == 91 } }.notifications.single { it.id == 91 }
        assertFalse(notification.viewed)
        viewModel.markNotificationAsRead(notification)
        viewModel.uiState.await { state -> state.notifications.single { it.id == 91 }.viewed }
        val onServer = runBlocking { graph.notificationRepository.fetchNotifications(listOfNotNull(graph.sessionRepository.selectedSessionUser)) }
        assertTrue(onServer.single { it.id == 91 }.viewed)
    }
}
