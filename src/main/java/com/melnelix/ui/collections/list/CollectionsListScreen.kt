/*
 * Shows the user's collections on two swipeable tabbed pages, one for shared collections and one
 * for local collections, with a tab row and a horizontal pager driven by the same pager state.
 * Each page renders its list as an adaptive grid of cards that can be reordered by long-pressing
 * and dragging. A drag only changes a copy of the list held inside the grid, and that full
 * reordered list is handed to the view model once the drag ends. An empty local list shows a
 * placeholder with a create action instead of a grid. Opening, actions and creation are all
 * reported to the caller through callbacks.
 */
package com.melnelix.ui.collections.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.ui.Scaffold
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.melnelix.data.models.Collection
import com.melnelix.domain.models.contentItems
import com.melnelix.ui.collections.view.CollectionsViewModel
import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.common.components.content.Action
import com.melnelix.ui.common.components.content.ContentNoResults
import com.melnelix.ui.common.components.icons.AddIconButton
import com.melnelix.ui.common.components.icons.NavigationIconButton
import com.melnelix.ui.common.util.hiltViewModel
import com.melnelix.ui.common.util.localizedStringResource
import java.util.UUID
import kotlinx.coroutines.launch
import org.burnoutcrew.reorderable.ItemPosition
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.reorderable
import org.burnoutcrew.reorderable.rememberReorderableLazyGridState

/**
 * Holds no collection state of its own; the caller supplies both lists and decides what each
 * callback does, and the options callback adds whether the collection came from the local page.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun CollectionsListScreen(
    localCollections: List<Collection>,
    sharedCollections: List<Collection>,
    onOpenNavigationDrawer: () -> Unit,
    onOpenCollection: (collection: Collection) -> Unit,
    onOpenCollectionActions: (collectionId: UUID, isCollectionLocal: Boolean) -> Unit,
    onOpenCreateNewCollection: () -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            CollectionsListAppBar(
                onNavigationIconClick = onOpenNavigationDrawer,
                onCreateNewCollectionClick = onOpenCreateNewCollection
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier.padding(paddingValues = padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The tab row and the pager share this state, so swiping the pager moves the
                // selected tab and tapping a tab moves the pager.
                val pagerState = rememberPagerState()
                val scope = rememberCoroutineScope()
                TabRow(
                    selectedTabIndex = pagerState.currentPage
                ) {
                    // Tabs are built in enum declaration order and the pager maps page indexes
                    // through the same order, so tab index i and page i always refer to the same
                    // constant.
                    CollectionsListPage.values().forEachIndexed { index, it ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = {
                                scope.launch {
                                    // scrollToPage is a suspend call, so it runs in the
                                    // composition's coroutine scope and jumps to the page without
                                    // an animated scroll.
                                    pagerState.scrollToPage(index)
                                }
                            },
                            text = {
                                Text(text = localizedStringResource(it.labelResId))
                            }
                        )
                    }
                }

                HorizontalPager(
                    count = CollectionsListPage.values().size,
                    state = pagerState
                ) { page ->
                    when (CollectionsListPage.values()[page]) {
                        // The shared page has no empty-state branch, so an empty shared list
                        // renders a grid with no cards.
                        CollectionsListPage.Shared -> {
                            CollectionsList(
                                collections = sharedCollections,
                                onCollectionClick = onOpenCollection,
                                onCollectionOptionsClick = { onOpenCollectionActions(it.id, false) }
                            )
                        }
                        CollectionsListPage.Local -> {
                            // When the local list is empty, the placeholder's action reuses the
                            // same create callback as the app bar's add button.
                            if (localCollections.isEmpty()) {
                                ContentNoResults(
                                    iconResId = R.drawable.ic_collections,
                                    title = "You haven\u2019t created a collection yet.",
                                    description = "You can use collections to:\n- prepare for an upcoming sales call\n- easily share assets with your team\n- create collections of your most used assets \n- build presentations to share and much more!",
                                    actions = listOf(
                                        Action(
                                            label = "Create your first collection now",
                                            onAction = onOpenCreateNewCollection
                                        )
                                    )
                                )
                            } else {
                                CollectionsList(
                                    collections = localCollections,
                                    onCollectionClick = onOpenCollection,
                                    onCollectionOptionsClick = { onOpenCollectionActions(it.id, true) }
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}

@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
internal fun CollectionsList(
    collections: List<Collection>,
    onCollectionClick: (collection: Collection) -> Unit,
    onCollectionOptionsClick: (collection: Collection) -> Unit,
    modifier: Modifier = Modifier
) {
    val viewModel = hiltViewModel<CollectionsViewModel>()
    val scope = rememberCoroutineScope()
    // Holds the order shown in the grid; it is remembered without a key, so it survives
    // recomposition and is replaced only by the side effect below or by onMove.
    val data = remember { mutableStateOf(collections) }
    // Keep the locally reordered list in sync with the latest input
    SideEffect {
        data.value = collections
    }
    // Swaps in a fresh list rather than mutating the current one so the state change is observed.
    // For example, moving index 0 to 2 in [A,B,C,D] removes A to give [B,C,D], then inserts it at
    // 2 to give [B,C,A,D].
    val onMove = remember(data) {
        { from: ItemPosition, to: ItemPosition ->
            data.value = data.value.toMutableList().apply {
                add(to.index, removeAt(from.index))
            }
        }
    }
    // Persist the new order once dragging ends
    val reorderState = rememberReorderableLazyGridState(
        onMove = onMove,
        onDragEnd = { from, to ->
            scope.launch {
                // The drag's from and to positions are ignored here; the whole current order in
                // data is sent to the view model.
                viewModel.sortCollections(data.value)
            }
        }
    )

    // The reorder modifiers and the grid must share reorderState and its gridState so drag offsets
    // map onto grid items. Columns are adaptive: at 400dp width, 368dp remains after 16dp padding
    // on each side, and (368+16)/(160+16) gives 2 columns of 176dp each.
    LazyVerticalGrid(
        modifier = modifier
            .reorderable(reorderState)
            .detectReorderAfterLongPress(reorderState),
        state = reorderState.gridState,
        columns = GridCells.Adaptive(minSize = 160.dp),
        contentPadding = PaddingValues(all = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Items are keyed by collection id, and the same id is given to ReorderableItem, so a card
        // keeps its identity while it moves; ids must therefore be unique within the list.
        items(
            items = data.value,
            key = { collection -> collection.id }
        ) { collection ->
            ReorderableItem(reorderableState = reorderState, key = collection.id) { _ ->
                val contentItems = remember(collection) {
                    // Recomputed only when the collection value changes, and a null content list
                    // becomes an empty one so the card always gets a list.
                    collection.contentItems.orEmpty()
                }

                CollectionCard(
                    collection = collection,
                    contentItems = contentItems,
                    onClick = { onCollectionClick.invoke(collection) },
                    onOptionsClick = { onCollectionOptionsClick(collection) }
                )
            }
        }
    }
}

/**
 * Top bar for the screen: a black bar with the localized collections title, a navigation button on
 * the left and an add button that starts collection creation.
 */
@Composable
private fun CollectionsListAppBar(
    onNavigationIconClick: () -> Unit,
    onCreateNewCollectionClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    AdrTopAppBar(
        modifier = modifier,
        navigationIcon = {
            NavigationIconButton(
                onClick = onNavigationIconClick
            )
        },
        backgroundColor = Color.Black,
        title = {
            Text(
                text = localizedStringResource(R.string.collections),
                style = MaterialTheme.typography.h6
            )
        },
        actions = {
            AddIconButton(onClick = onCreateNewCollectionClick)
        }
    )
}
