package com.melnelix.ui.dsr

import com.melnelix.TestGraph
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.stubs.server.ApiServer
import com.melnelix.ui.dsr.list.DsrDropMenuItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import com.melnelix.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sales-room list's filter on the rooms the API server's stand-in holds for the user. */
@RunWith(RobolectricTestRunner::class)
class DigitalSalesRoomViewModelTest {
    // the seed's rooms (1 and 2 shared, 3 archived) plus one with no visitors and one flagged deleted
    private val graph = TestGraph(ApiServer(ApiServer.defaultSeed().replace("\"followups\": [", """"followups": [
        {"guid": "c0a80164-0006-4000-8000-000000000006", "accountId": 1, "ownerId": 1001, "title": "Cold call notes", "created": "2024-03-07 10:00:00"},
        {"guid": "c0a80164-0007-4000-8000-000000000007", "accountId": 1, "ownerId": 1001, "title": "Dropped lead", "created": "2024-03-08 10:00:00", "deleted": 1},""")))
    private lateinit var viewModel: DigitalSalesRoomViewModel

    /** Signed in to northwind's first content group, with the rooms fetched as the list screen fetches them when online. */
    @Before fun signInAndFetch() {
        graph.scope.launch { graph.observeSessionDetail.flow.collect {} }
        runBlocking { graph.signInToFirstGroup() }
        graph.observeSessionDetail.flow.await { it.selectedSessionUser?.accountId == 1 }
        viewModel = DigitalSalesRoomViewModel(graph.digitalSalesRoomRepository, graph.observeSessionDetail)
        viewModel.updateDsrs()
        viewModel.uiState.await { it.digitalSalesRooms.size == 5 }
    }

    @After fun close() = graph.close()

    private fun shown(filter: DsrDropMenuItem): Set<String> {
        viewModel.updateFilter(filter)
        return viewModel.uiState.value.filteredDigitalSalesRooms.map { it.guid.takeLast(1) }.toSet()
    }

    @Test fun eachFilterShowsItsRooms() {
        assertEquals(setOf("1", "2", "6"), shown(DsrDropMenuItem.AllFollowUps))
        assertEquals(setOf("1", "2"), shown(DsrDropMenuItem.Shared))
        assertEquals(setOf("3"), shown(DsrDropMenuItem.Archived))
        assertEquals(setOf("7"), shown(DsrDropMenuItem.Deleted))
    }
}
