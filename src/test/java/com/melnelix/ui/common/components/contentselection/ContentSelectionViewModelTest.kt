package com.melnelix.ui.common.components.contentselection

import com.melnelix.TestGraph
import com.melnelix.await
import com.melnelix.data.impl.local.di.DaoModule
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The content selection dialog's groups, as the session and the stored groups give them. */
@RunWith(RobolectricTestRunner::class)
class ContentSelectionViewModelTest {
    private val graph = TestGraph()

    @After fun close() = graph.close()

    @Test fun aSelectedGroupNoLongerStoredLeavesTheOthersToChooseFrom() {
        graph.scope.launch { graph.observeSessionDetail.flow.collect {} }
        runBlocking { graph.signInToFirstGroup() }
        // a later sync purged the selected group: only the other groups are stored
        runBlocking { DaoModule.provideContentGroupDao(graph.db).purgeGroups(listOf(12, 21)) }

        val viewModel = ContentSelectionViewModel(graph.observeSelectableContentGroups, graph.sessionRepository, graph.contentGroupRepository)
        assertNull(viewModel.uiState.await { it.selectableItems.isNotEmpty() }.currentSelection)
    }
}
