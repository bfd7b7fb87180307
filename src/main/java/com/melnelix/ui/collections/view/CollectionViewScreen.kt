/*
 * Shows one collection as a screen: a top bar with its name and an overflow menu, a count of its
 * items, and a list the user can reorder by dragging after a long press. The public composable
 * turns the collection into an item list and hands it, with the caller's callbacks, to a private
 * list composable. That list keeps its own working copy of the order. Each drag step reorders that
 * copy, and only the end of a drag sends the new order of the media items to the view model.
 * Favorite toggles and option menus on media rows go straight out through the callbacks.
 */
package com.melnelix.ui.collections.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.ui.Scaffold
import com.melnelix.data.models.Collection
import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.Media
import com.melnelix.data.models.thumbnailImage
import com.melnelix.domain.models.contentItems
import com.melnelix.domain.models.inFavorites
import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.common.components.content.FavoritesContentCardAction
import com.melnelix.ui.common.components.content.OptionsContentCardAction
import com.melnelix.ui.common.components.content.ContentRow
import com.melnelix.ui.common.components.icons.NavigateUpIconButton
import com.melnelix.ui.common.components.icons.OverflowMenuIconButton
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.hiltViewModel
import com.melnelix.ui.common.util.toContentTypeLabel
import com.melnelix.ui.common.util.toMediaViewerItem
import java.util.UUID
import kotlinx.coroutines.launch
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.reorderable
import org.burnoutcrew.reorderable.rememberReorderableLazyListState

//region Public Composable Functions
@Composable
fun CollectionViewScreen(
    collection: Collection,
    onNavigateUp: () -> Unit,
    onContentItemClick: (ContentItem) -> Unit,
    onMediaInFavoritesChange: (Media, Boolean) -> Unit,
    onOpenCollectionMediaActions: (UUID, MediaViewerItem) -> Unit,
    onOpenCollectionViewActions: (UUID, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The overflow button reports the collection's id together with its isLocal flag, so the
    // caller gets both from one click.
    Scaffold(
        modifier = modifier,
        topBar = {
            CollectionViewAppBar(
                title = collection.name,
                onNavigationIconClick = onNavigateUp,
                onOpenCollectionViewActions = {
                    onOpenCollectionViewActions(
                        collection.id,
                        collection.isLocal
                    )
                }
            )
        },
        content = { padding ->
            val contentItems = remember(collection) { collection.contentItems ?: emptyList() }
            Column(
                modifier = Modifier.padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The count covers every content item, not only media. For example, 3 media plus 2
                // other items shows "5 Items", and a null contentItems shows "0 Items".
                Row(
                    modifier = Modifier.height(40.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        text = "${contentItems.size} Items",
                        style = MaterialTheme.typography.body1,
                        color = Color.White.copy(alpha = 0.66f)
                    )
                }
                Divider()
                Spacer(modifier = Modifier.height(8.dp))
                // The list is remembered against the collection, so a new collection object yields
                // a new list, and CollectionList then replaces its drag order with it.
                CollectionList(
                    contentItems,
                    onContentItemClick,
                    onMediaInFavoritesChange,
                    onOpenCollectionMediaActions,
                    collection
                )
            }
        }
    )
}
//endregion

//region Private Composable Functions
@Composable
private fun CollectionList(
    list: List<ContentItem>,
    onContentItemClick: (ContentItem) -> Unit,
    onMediaInFavoritesChange: (Media, Boolean) -> Unit,
    onOpenCollectionMediaActions: (UUID, MediaViewerItem) -> Unit,
    collection: Collection
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The state has no remember key, so it survives recomposition, and a drag's new order stays on
    // screen until the effect below swaps in a new list.
    var data by remember { mutableStateOf(list) }
    // This runs only when the incoming list changes and replaces data with it, so a drag order
    // lasts until a new list arrives.
    LaunchedEffect(list) {
        data = list
    }

    // The view model is used only when a drag ends, to store the new order.
    val viewModel = hiltViewModel<CollectionViewModel>()
    val state = rememberReorderableLazyListState(
        onMove = { from, to ->
            data = data.toMutableList().apply {
                // A fresh list is built so the state gets a new value and recomposes. For example,
                // with [A, B, C, D] and a move from 0 to 2, removeAt(0) takes A out leaving [B, C,
                // D], and add(2, A) gives [B, C, A, D].
                add(to.index, removeAt(from.index))
            }
        },
        onDragEnd = { fromIndex, toIndex ->
            coroutineScope.launch {
                // Non-media items are left out, so only the relative order of media is stored. For
                // example, [M1, X, M2] is sent as [M1, M2].
                val mediaContentItems = data.filter { it is Media }.map { it as Media }
                // This runs in the composition's coroutine scope, which is cancelled when
                // CollectionList leaves the composition.
                viewModel.sortMediasInCollection(collection.id, mediaContentItems)
            }
        }
    )
    LazyColumn(
        state = state.listState, modifier = Modifier
            .reorderable(state)
            .detectReorderAfterLongPress(state)
            .padding(bottom = 4.dp), verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Ids must be unique within the list, because LazyColumn rejects duplicate keys. The same
        // id is passed to ReorderableItem so the dragged row can be tracked across moves.
        items(
            data,
            key = { it.id }
        ) { contentItem ->
            ReorderableItem(state, key = contentItem.id) { dragging ->
                if (contentItem is Media) {
                    // The model's favorite flag can be null, and that is shown as not a favorite.
                    val inFavorites = contentItem.inFavorites
                    // The local state lets the heart icon change at once on a tap. It is reset
                    // whenever the model's flag changes.
                    val favoriteState = remember(inFavorites) { mutableStateOf(inFavorites ?: false) }
                    ContentRow(
                        id = contentItem.id,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        title = contentItem.name,
                        thumbnailImage = contentItem.thumbnailImage,
                        onClick = { onContentItemClick(contentItem) },
                        subLabel = contentItem.toContentTypeLabel(),
                        actions = listOf(
                            FavoritesContentCardAction(favoriteState.value) {
                                // The flag is flipped before the callback, so the callback gets
                                // the new value. For example, a row that was false reports (media,
                                // true).
                                favoriteState.value = favoriteState.value.not()
                                onMediaInFavoritesChange(contentItem, favoriteState.value)
                            },
                            OptionsContentCardAction {
                                // The options callback gets the collection id and a viewer item
                                // built with the context captured during composition.
                                onOpenCollectionMediaActions(
                                    collection.id,
                                    contentItem.toMediaViewerItem(context)
                                )
                            }
                        )
                    )
                } else {
                    // Rows that are not media get no favorite or options actions, but they can
                    // still be dragged.
                    ContentRow(
                        id = contentItem.id,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        title = contentItem.name,
                        thumbnailImage = contentItem.thumbnailImage,
                        onClick = { onContentItemClick(contentItem) },
                        subLabel = contentItem.toContentTypeLabel()
                    )
                }
            }
        }
    }

}

/**
 * Draws the black top bar with a back button, the collection title, and an overflow button that
 * opens the collection actions.
 */
@Composable
private fun CollectionViewAppBar(
    title: String,
    onNavigationIconClick: () -> Unit,
    onOpenCollectionViewActions: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The overflow click is wrapped in a lambda remembered against the callback, so the button
    // gets the same instance until the callback itself changes.
    AdrTopAppBar(
        modifier = modifier,
        navigationIcon = {
            NavigateUpIconButton(onClick = onNavigationIconClick)
        },
        title = {
            Text(text = title)
        },
        actions = {
            val onOpenCollectionViewActionsCallback = remember(onOpenCollectionViewActions) {
                { onOpenCollectionViewActions() }
            }
            OverflowMenuIconButton(onClick = onOpenCollectionViewActionsCallback)
        },
        backgroundColor = Color.Black
    )
}

//endregion
