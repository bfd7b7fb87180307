/*
 * Shows a full-screen dialog where the user picks one content group from a grouped, scrollable
 * list, backed by ContentSelectionViewModel. ContentSelectionDialog gets the view model from the
 * current ViewModelStoreOwner and collects its uiState. It passes that state and the view model's
 * methods down as lambdas through ContentSelectionList and ContentSelectionLazyColumn to each
 * ContentSelectionListItem, so rows hold no selection state of their own. Deletion takes two
 * steps: onPurgeItem only records the item in local state, and purgeSelection runs only after the
 * user confirms in an AlertDialog. Done passes uiState.currentSelection and
 * onGroupSelectionComplete to selectNewContentGroup.
 */
package com.melnelix.ui.common.components.contentselection

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.multiselectlist.SelectableItem
import com.melnelix.ui.common.components.multiselectlist.SimpleLocalizedButton
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.util.getHiltViewModelFactory
import com.melnelix.ui.common.util.localizedStringResource

/**
 * Creates a dialog for displaying a list of selectable items,
 * and manages the selection and deletion of items.
 */
@Composable
fun ContentSelectionDialog(
        onDismissRequest: () -> Unit,
        onGroupSelectionComplete: () -> Unit,
        modifier: Modifier = Modifier
) {
    // checkNotNull throws IllegalStateException with this message when no owner is provided, so
    // the dialog cannot be composed outside a ViewModelStoreOwner scope.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The view model is scoped to that owner, so recompositions and reopening the dialog under the
    // same owner reuse one instance; the given factory is used only when no instance exists yet.
    val selectionViewModel: ContentSelectionViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = getHiltViewModelFactory(viewModelStoreOwner)
    )
    // collectAsState with no initial value reads the flow's current value and recomposes the
    // dialog on every new emission, which keeps the list and badges in sync with the view model.
    val uiState by selectionViewModel.uiState.collectAsState()
    // Holds the item waiting for delete confirmation; null means no confirmation dialog is shown.
    // It is kept across recompositions but is not part of the view model state.
    val itemToBeDeleted = remember { mutableStateOf<SelectableItem?>(null) }
    // dismissOnClickOutside = false means taps outside the card do nothing, while back presses
    // still reach onDismissRequest. With usePlatformDefaultWidth = false, the Card's own padding
    // and wrapContentWidth set the width.
    Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                    dismissOnClickOutside = false,
                    usePlatformDefaultWidth = false
            ),
            )
    {
        // The view model receives the chosen item together with onGroupSelectionComplete, so the
        // view model decides when, or whether, the caller is notified.
        ContentSelectionList(
                onCompletion = {
                    selectionViewModel.selectNewContentGroup(it, onGroupSelectionComplete)
                },
                onCancel = onDismissRequest,
                headerTitle = localizedStringResource(resId = R.string.profile_choose_content_title),
                onToggleSelection = { selectionViewModel.toggleSelection(it) },
                onPurgeItem = { itemToBeDeleted.value = it },
                uiState = uiState,
                getState = { selectionViewModel.getStateOf(it) },
                modifier = modifier
        )
        // The confirmation is composed inside the Dialog content, so it appears above the list,
        // and it stays visible for as long as a pending item is stored.
        if (itemToBeDeleted.value != null) {
            // Confirm reads the pending item through let before purging, then clears it to close
            // the dialog. Cancel, back and outside taps only clear it, so nothing is purged.
            AlertDialog(
                    onDismissRequest = { itemToBeDeleted.value = null },
                    confirmButton = {
                        TextButton(onClick = {
                            itemToBeDeleted.value?.let { selectionViewModel.purgeSelection(it) }
                            itemToBeDeleted.value = null
                        }) {
                            // These two labels are literal strings, unlike the header title, which
                            // comes from localizedStringResource.
                            Text(text = "Delete")
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { itemToBeDeleted.value = null }) {
                            Text(text = "Cancel")
                        }
                    },
                    title = { Text(text = itemToBeDeleted.value?.value ?: "") }
            )
        }
    }
}

/**
 * Composable which creates a [Card] displaying a list of selectable items from a
 * [GroupListUiState].
 * Composed by [LazyColumn] which is made up of [LazyColumn.items] composed
 * by [ContentSelectionListItem]
 */
@Composable
fun ContentSelectionList(
        onCompletion: (SelectableItem) -> Unit,
        onCancel: () -> Unit,
        headerTitle: String,
        onToggleSelection: (SelectableItem) -> Unit,
        onPurgeItem: (SelectableItem) -> Unit,
        uiState: GroupListUiState,
        getState: (SelectableItem) -> ContentGroupCellState,
        modifier: Modifier = Modifier
) {

    // padding(16.dp, 24.dp) is 16 dp horizontally and 24 dp vertically. animateContentSize
    // animates any change in the card's measured size, such as the list growing or shrinking, over
    // 300 ms with LinearOutSlowInEasing.
    Card(
        modifier = modifier
            .padding(16.dp, 24.dp)
            .wrapContentWidth()
            .animateContentSize(
                    animationSpec = tween(
                            durationMillis = 300,
                            easing = LinearOutSlowInEasing
                    )
            )
    ) {
        Column {
            // Header bar with a fixed 50 dp height. The title's weight(1f) gives it all the width
            // left between the two buttons, and it is ellipsized to one line.
            Row(
                    modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .background(
                                    color = Color.Black
                            ),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
            )
            {
                SimpleLocalizedButton(
                    key = "Cancel",
                    onClick = onCancel,
                    modifier = Modifier.padding(horizontal = 4.dp)
                )
                Text(
                    text = headerTitle,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1,
                )
                // When uiState.currentSelection is null, Done does nothing: onCompletion is not
                // called and the dialog stays open.
                SimpleLocalizedButton(
                    key = "Done",
                    onClick = { uiState.currentSelection?.let { onCompletion(it) } },
                    modifier = Modifier.padding(horizontal = 4.dp)
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            ContentSelectionLazyColumn(
                    uiState = uiState,
                    onToggleSelection = onToggleSelection,
                    onPurgeItem = onPurgeItem,
                    getState = getState,
            )
        }
    }
}

/**
 * The opt-in is needed for stickyHeader, which LazyListScope marks as experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ContentSelectionLazyColumn(
        uiState: GroupListUiState,
        onToggleSelection: (SelectableItem) -> Unit,
        onPurgeItem: (SelectableItem) -> Unit,
        getState: (SelectableItem) -> ContentGroupCellState,
        modifier: Modifier = Modifier
) {
    LazyColumn(
            modifier = modifier
                    .fillMaxWidth()
    ) {
        // Each key/value entry becomes one sticky header showing the key, followed by one row for
        // each item in its list. Groups appear in the collection's iteration order.
        uiState.selectableItems.forEach {
            // The header gets an opaque surface background so that rows scrolling underneath it do
            // not show through.
            stickyHeader {
                Text(
                        text = it.key,
                        modifier = Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colors.surface),
                        style = MaterialTheme.typography.body1,
                )
            }
            val itemList = it.value
            // No key is passed to items, so rows are identified by their position in the list.
            items(itemList) { item ->
                ContentSelectionListItem(onToggleSelection, onPurgeItem, item, getState)
            }

        }
    }
}

@Composable
internal fun ContentSelectionListItem(
        onToggleSelection: (SelectableItem) -> Unit,
        onPurgeItem: (SelectableItem) -> Unit,
        item: SelectableItem,
        getState: (SelectableItem) -> ContentGroupCellState,
        modifier: Modifier = Modifier
) {
    // Per-row flag that toggles between showing the size only and showing the description with the
    // size. It starts false each time the row enters composition.
    var showDescription by remember { mutableStateOf(false) }
    // Items that are not ContentGroupSelectableItem get an empty description and a size of 0.
    val description = (item as? ContentGroupSelectableItem)?.description ?: ""
    // Integer division rounds down to whole MiB. For example, 5,500,000 / 1,048,576 gives 5, so
    // the label shows "5 MB". Anything under 1,048,576 bytes shows "0 MB".
    val sizeMb = (item as? ContentGroupSelectableItem)?.let { it.size / (1024 * 1024) } ?: 0
    // With description "Maps" and 5 MB, the expanded label reads "Maps (5 MB)". Collapsed, it
    // reads "5 MB".
    val label = if (showDescription) {
        "${description} (${sizeMb} MB)"
    } else {
        "${sizeMb} MB"
    }

    // The outer column is 65 dp and the inner row is 63 dp, which leaves a 2 dp strip of this
    // background below each row. The 10% black composited over surface gives that strip an opaque,
    // slightly darkened surface color.
    Column(
            modifier = modifier
                    .height(65.dp)
                    .fillMaxWidth()
                    .background(
                            color = Color.Black.copy(alpha = 0.1f)
                                    .compositeOver(MaterialTheme.colors.surface)
                    )
    ) {
        Row(
                modifier = modifier
                        .height(63.dp)
                        .background(Color.Black)
                        .padding(horizontal = 1.dp, vertical = 1.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
        )
        {
            // The title area takes three weight shares of the row, and tapping anywhere in it
            // toggles the item's selection.
            Row(
                    modifier = modifier
                            .weight(3f)
                            .fillMaxHeight()
                            .padding(10.dp)
                            .fillMaxWidth()
                            .clickable {
                                onToggleSelection(item)
                            },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    Text(
                            text = item.value,
                            color = Color.White,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.body1,
                    )
                    Text(
                            text = label,
                            modifier = Modifier
                                    .fillMaxWidth(),
                            color = Color.White,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.body2,
                    )
                }
            }

            // Only SELECTED and DOWNLOADED show a badge; every other state shows nothing. Tapping
            // either badge toggles selection, the same as tapping the title area.
            when (getState(item)) {
                ContentGroupCellState.SELECTED -> ContentSelectionTag(modifier, "Selected", onToggleSelection, item)
                ContentGroupCellState.DOWNLOADED -> ContentSelectionTag(modifier, "Currently Active", onToggleSelection, item)

                else -> {}
            }
            Spacer(modifier = Modifier.width(4.dp))
            // The icon is the only place that flips showDescription. Items without a description
            // render no icon, so their label always stays size-only.
            ContentSelectionInfoIcon(
                    modifier = modifier.clickable {
                        showDescription = !showDescription
                    },
                    item = item
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
    }

}

@Composable
private fun ContentSelectionTag(
        modifier: Modifier,
        text: String,
        onToggleSelection: (SelectableItem) -> Unit,
        item: SelectableItem
) {
    Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,){
        // The outer padding comes before clip, which leaves a margin around the pill. Clip comes
        // before background and clickable, so both the colored pill and the ripple stay circular.
        // The inner 5 dp padding is the space inside the pill.
        Box(modifier = modifier.padding(horizontal = 20.dp, vertical = 10.dp)
                .clip(CircleShape)
                .background(AdrTheme.colorScheme.secondary)
                .clickable {
                    onToggleSelection(item)
                }
                .padding(horizontal = 5.dp, vertical = 5.dp),
                contentAlignment = Alignment.TopStart
        ) {
            Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
            ) {

                // The null contentDescription makes the check icon decorative. The tag text beside
                // it carries the meaning for accessibility.
                Icon(
                        painter = painterResource(id = R.drawable.ic_check),
                        contentDescription = null,
                        modifier = modifier.size(12.dp),
                        tint = Color.White
                )
                Spacer(modifier = Modifier.width(8.dp))

                Text(
                        text = text,
                        maxLines = 1,
                        style = TextStyle(fontSize = 12.sp)
                )
            }
        }
    }
}

@Composable
fun ContentSelectionInfoIcon(modifier: Modifier, item: SelectableItem) {
    // The icon is emitted only for a ContentGroupSelectableItem whose description is neither null
    // nor empty. Otherwise nothing is composed, and the clickable modifier passed in has no
    // effect.
    if (item is ContentGroupSelectableItem && !item.description.isNullOrEmpty()) {
        Icon(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = modifier.size(24.dp),
                tint = Color.White
        )

    }
}
