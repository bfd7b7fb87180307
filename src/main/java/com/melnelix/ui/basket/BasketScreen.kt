/*
 * Shows the basket: the public composable gets the view model, collects its UI state and owns a
 * dialog navigation controller, then hands these to a private composable that lays out the app
 * bar, a header bar, and either an empty-state message or a reorderable list. The app bar's
 * overflow button and each item's options button push a routing onto the dialog controller, and
 * the DialogNavHost below turns that routing into a BasketActionsDialog. Favorite toggles,
 * clearing and removal run in coroutines launched from the screen's scope. The list keeps its own
 * copy of the medias so drags can reorder it at once, and hands the new order to the view model
 * when a drag ends.
 */
package com.melnelix.ui.basket

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.melnelix.data.models.Media
import com.melnelix.domain.models.inFavorites
import com.melnelix.ui.basket.components.BasketAction
import com.melnelix.ui.basket.components.BasketActionsDialog
import com.melnelix.ui.basket.components.ItemBasketAction
import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.common.components.content.Action
import com.melnelix.ui.common.components.content.ContentCardActionsRow
import com.melnelix.ui.common.components.content.ContentNoResults
import com.melnelix.ui.common.components.content.FavoritesContentCardAction
import com.melnelix.ui.common.components.content.OptionsContentCardAction
import com.melnelix.ui.common.components.icons.SelectableIconDefaults
import com.melnelix.ui.common.components.icons.SelectableOutlinedIcon
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.util.LocalLocalizer
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.hiltViewModel
import com.melnelix.ui.common.util.snackbar.LocalSnackbarHostState
import com.melnelix.ui.common.util.toMediaViewerItem
import dev.olshevski.navigation.reimagined.DialogNavHost
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.rememberNavController
import kotlinx.coroutines.launch
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable

/**
 * Entry point that wires the view model and dialogs to the outer navigation callbacks. Only the
 * actions that need the view model or a snackbar stay here; everything that leaves the screen is
 * forwarded to the caller's lambdas.
 */
@Composable
fun BasketScreen(
    onOpenNavigationDrawer: () -> Unit,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    onDownloadMedias: (List<MediaViewerItem>) -> Unit,
    onOpenAddToCollection: (List<Int>) -> Unit,
    onBuildDsr: (List<Int>)  -> Unit,
    onNavigateToLibrary: () -> Unit,
    onNavigateToSearch: () -> Unit,
    onShareMedias: (List<Int>) -> Unit,
    onPrint: (MediaViewerItem) -> Unit,
    onOpenInMedia: (MediaViewerItem) -> Unit,
    onOpenMediaInfo: (MediaViewerItem) -> Unit,
    modifier: Modifier = Modifier
){
    //region [ Parameters ]
    val model: BasketViewModel = hiltViewModel()
    // Collected state drives both the layout and the dialog handlers, so the handlers read the
    // basket contents at the moment they are invoked.
    val state by model.uiState.collectAsState()
    // The back stack starts empty, so no dialog is shown until a routing is navigated to; pop
    // removes it again.
    val dialogController = rememberNavController<BasketDialogRouting>(emptyList())

    //region [ Compositions ]
    val coroutineScope = rememberCoroutineScope()
    // Read here, in composition, because the coroutines launched from callbacks cannot read
    // composition locals themselves.
    val snackbarHostState = LocalSnackbarHostState.current
    val localizer = LocalLocalizer.current
    //endregion
    //endregion

    BasketScreen(
        uiState = state,
        viewModel = model,
        onOpenMedia = onOpenMedia,
        onOptionsSelected = { media ->
            dialogController.navigate(BasketDialogRouting.IndividualActions(media))
        },
        onMediaInBasketChange = { media, value ->
            coroutineScope.launch {
                // The snackbar suspends until it is dismissed, so it runs in a launched coroutine
                // rather than blocking the callback.
                favoriteToggleEffect(model, media, value, snackbarHostState, localizer)
            }
        },
        dialogController = dialogController,
        onOpenNavigationDrawer = onOpenNavigationDrawer,
        onNavigateToLibrary = onNavigateToLibrary,
        onNavigateToSearch = onNavigateToSearch,
        modifier = modifier
    )

    //region [ Dialogs ]
    DialogNavHost(controller = dialogController) { routing ->
        val actions = if (routing is BasketDialogRouting.IndividualActions) ItemBasketAction.values() else BasketAction.values()
        // Both routings show the same dialog; only the action set chosen above differs,
        // ItemBasketAction for one item and BasketAction for the whole basket.
        when (routing) {
            is BasketDialogRouting.MainActions,
            is BasketDialogRouting.IndividualActions -> {

                // Arguments are passed by position, so each lambda's role is set by its place in
                // BasketActionsDialog's parameter list; moving one here rewires which action it
                // handles.
                BasketActionsDialog(
                    Modifier,
                    state.basketMedias.map { it.id },
                    model,
                    actions.toList(),
                    { dialogController.pop() },
                    {
                        // Clearing may suspend on a snackbar, so it runs in the screen's coroutine
                        // scope instead of inside the click.
                        coroutineScope.launch {
                            clearBasketEffect(model, snackbarHostState, localizer)
                        }
                    },
                    { onBuildDsr(state.basketMedias.map { it.id } ) },
                    {
                        // The per-item menu sends just that media's id; the main menu sends every
                        // id in the basket, not only the selected ones.
                        if (routing is BasketDialogRouting.IndividualActions)
                            onOpenAddToCollection(listOf(routing.media.mediaId))
                        else
                            onOpenAddToCollection(state.basketMedias.map{ it.id })
                        // Selection is cleared once the ids are handed off, so the screen leaves
                        // selection mode after adding to a collection.
                        model.selectAllMedias(false)
                    },
                    {
                        coroutineScope.launch {
                            // The per-item menu removes a single id, while the main menu removes
                            // whatever is currently selected.
                            if (routing is BasketDialogRouting.IndividualActions)
                                // Suspends inside the launched coroutine, so a snackbar shown
                                // there cannot block the dialog callback.
                                removeMediaFromBasket(routing, model, snackbarHostState, localizer)
                            else
                                model.removeSelectedMedias()
                        }
                    },
                    { model.selectAllMedias(true) },
                    { onShareMedias(state.basketMedias.map { it.id }) },
                    {
                        // This and the next three handlers act only for the per-item menu; from
                        // the main menu they do nothing.
                        if (routing is BasketDialogRouting.IndividualActions)
                            onDownloadMedias(listOf(routing.media))
                    },
                    {
                        if (routing is BasketDialogRouting.IndividualActions)
                            onPrint(routing.media)
                    },
                    {
                        if (routing is BasketDialogRouting.IndividualActions)
                            onOpenInMedia(routing.media)
                    },
                    {
                        if (routing is BasketDialogRouting.IndividualActions)
                            onOpenMediaInfo(routing.media)
                    },
                    state.selectingMedias,
                )
            }
        }
    }
    //endregion
}

/**
 * Pure layout: it keeps no state of its own and takes everything from the UI state and the
 * callbacks passed down.
 */
@Composable
private fun BasketScreen(
    uiState: BasketUiState,
    viewModel: BasketViewModel,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    onOptionsSelected: (MediaViewerItem) -> Unit,
    onMediaInBasketChange: (Media, Boolean) -> Unit,
    dialogController: NavController<BasketDialogRouting>,
    onOpenNavigationDrawer: () -> Unit,
    onNavigateToLibrary: () -> Unit,
    onNavigateToSearch: () -> Unit,
    modifier: Modifier = Modifier
){
    // The same list feeds the count bar, the empty check and the reorderable list, so all three
    // agree on one snapshot.
    val items = uiState.basketMedias

    // The scaffold's inner padding is applied to the column so content is not drawn under the top
    // bar.
    Scaffold(
        modifier = modifier,
        topBar = { BasketAppBar(onOpenNavigationDrawer, dialogController) },
        content = { padding ->
            Column(modifier = Modifier.padding(padding)) {
                // In selection mode the header becomes the select-all controls; otherwise it shows
                // only the item count.
                if (uiState.selectingMedias)
                    BasketControlsBar(
                        state = uiState,
                        model = viewModel
                    )
                else
                    BasketFiltersBar(
                        medias = items
                    )
                Divider(
                    color = Color.White.copy(0.5f),
                    thickness = 0.5.dp,
                )
                // An empty basket shows guidance with two shortcuts that leave the screen through
                // the caller's navigation lambdas.
                if (items.isEmpty())
                    ContentNoResults(
                        iconResId = R.drawable.ic_basket,
                        title = "You haven’t added to your basket yet.",
                        description = "You can use your basket to:\n" +
                                "- collect assets and share with buyers\n" +
                                "- share with your team\n" +
                                "- create collections \n" +
                                "- build presentations to be shared",
                        actions = listOf(
                            Action("Go to your library to start adding assets") {
                                onNavigateToLibrary()
                            },
                            Action("Search for assets you’d like to add") {
                                onNavigateToSearch()
                            }
                        )
                    )
                else
                    BasketList(
                        basketMedias = items,
                        selectingMedia = uiState.selectingMedias,
                        model = viewModel,
                        onOpenMedia = onOpenMedia,
                        onOptionsSelected = onOptionsSelected,
                        onMediaInBasketChange = onMediaInBasketChange
                    )
            }
        }
    )
}

/**
 * Select-all header shown while selecting. It reads the selection from the state and sends every
 * change to the view model.
 */
@Composable
private fun BasketControlsBar(
    state: BasketUiState,
    model: BasketViewModel
) {
    // The checkbox state is derived from the selection and is recomputed whenever the selection
    // or the basket contents change.
    val isChecked = remember(state.selectedMedias, state.basketMedias) {
        // For example, with basket ids 1, 2 and 3, a selection of {1, 2, 3} gives checked, {1, 2}
        // gives unchecked, and an empty basket is always unchecked.
        mutableStateOf(state.basketMedias.isNotEmpty() && state.basketMedias.all { state.selectedMedias.contains(it.id) })
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF363636)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The local value is set first so the box flips at once; when the view model's selection
        // changes, the keyed remember rebuilds it from the new state.
        Checkbox(
            checked = isChecked.value,
            onCheckedChange = {
                isChecked.value = it
                model.selectAllMedias(it)
            },
            colors = CheckboxDefaults.colors()
        )
        Text(
            text = "Select All",
            style = AdrTheme.typography.body2.copy(
                color = Color.White
            )
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = state.basketMedias.size.toString(),
            style = AdrTheme.typography.body2.copy(
                color = Color.White.copy(0.4f)
            )
        )
        Spacer(modifier = Modifier.weight(1f))
        // Dimmed to 0.4 alpha when nothing is selected, but it stays clickable either way.
        Text(
            text = "Unselect All",
            modifier = Modifier
                .clickable {
                    // Clears the local checkbox at once so it does not wait for the recomputation
                    // from the new selection.
                    isChecked.value = false
                    model.selectAllMedias(false)
                },
            style = AdrTheme.typography.body2.copy(
                color = Color.White.copy(
                    if (state.selectedMedias.isEmpty()) 0.4f else 1f
                )
            )
        )
        Spacer(modifier = Modifier.width(16.dp))
    }
}

/**
 * Header shown outside selection mode; it only reports how many medias are in the basket.
 */
@Composable
private fun BasketFiltersBar(
    medias: List<Media>
){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The count is the full list size, for example "3 items" for three medias.
        Text(
            text = "${medias.size} items",
            modifier = Modifier
                .padding(start = 16.dp),
            color = Color.White.copy(0.5f),
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * Top bar whose menu icon opens the drawer and whose overflow icon pushes the main actions
 * routing.
 */
@Composable
private fun BasketAppBar(
    onNavigationClick: () -> Unit,
    controller: NavController<BasketDialogRouting>,
    modifier: Modifier = Modifier
){
    // Both icons have no content description.
    AdrTopAppBar(
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                Icon(Icons.Default.Menu, contentDescription = null)
            }
        },
        title = { Text(text = "Basket") },
        actions = {
            IconButton(onClick = { controller.navigate(BasketDialogRouting.MainActions) }) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
        },
        backgroundColor = Color.Black
    )
}

/**
 * Reorderable list of basket medias. Long-press drags reorder a local copy on every move, and the
 * view model is told the final order only once the drag ends.
 */
@Composable
private fun BasketList(
    basketMedias: List<Media>,
    selectingMedia: Boolean,
    model: BasketViewModel,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    onOptionsSelected: (MediaViewerItem) -> Unit,
    onMediaInBasketChange: (Media, Boolean) -> Unit,
    modifier: Modifier = Modifier
){
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Created once per composition of this list; later upstream changes arrive only through the
    // LaunchedEffect below.
    val data = remember {
        mutableStateOf(basketMedias)
    }

    // When the view model's list changes, the copy is overwritten with it. Any upstream change
    // therefore replaces a local order that has not been saved yet.
    LaunchedEffect(basketMedias) {
        data.value = basketMedias
    }

    // onMove shifts the item within the copy: with [A, B, C, D], moving from 0 to 2 removes A to
    // give [B, C, D], then inserts it at 2 to give [B, C, A, D].
    val state = rememberReorderableLazyListState(
        onMove = { from, to ->
            data.value =  data.value.toMutableList().apply { add(to.index, removeAt(from.index)) }
        },
        onDragEnd = { _, _ ->
            coroutineScope.launch { model.sortMediasInBasket(data.value) }
        }
    )

    // The reorderable modifier and the long-press detector both use the same state, whose
    // listState also drives the LazyColumn.
    LazyColumn(
        state = state.listState,
        modifier = Modifier
            .padding(bottom = 60.dp)
            .reorderable(state)
            .detectReorderAfterLongPress(state)
    ) {
        // Read once per composition, so item clicks see the order currently on screen, including a
        // reorder not yet saved.
        val medias = data.value
        // Item keys are the media ids and must be unique, since LazyColumn rejects duplicate keys;
        // ReorderableItem uses the same id so the drag follows the right row.
        items(
            medias,
            key = { it.id }
        ) { media ->
            ReorderableItem(state, key = media.id) {
                BasketItem(
                    media = media,
                    model = model,
                    onMediaInBasketChange = { onMediaInBasketChange(media, it) },
                    onOptionsSelected = onOptionsSelected,
                    isSelecting = selectingMedia,
                    modifier = Modifier.clickable {
                        // Opens the viewer on every media in the current order, starting at the
                        // tapped one.
                        onOpenMedia(
                            MediaViewerConfiguration {
                                mediaViewerItems = medias.map { it.toMediaViewerItem(context) }
                                // indexOf returns the first element equal to the tapped media, so
                                // the start index matches its on-screen position.
                                initMediaIndex = medias.indexOf(media)
                            }
                        )
                    }
                )
            }
        }
    }
}

/**
 * One basket row. The caller's modifier, including its click handler, is applied to the inner row,
 * so the divider underneath is not part of the tappable area.
 */
@Composable
internal fun BasketItem(
    media: Media,
    model: BasketViewModel,
    onMediaInBasketChange: (Boolean) -> Unit,
    onOptionsSelected: (MediaViewerItem) -> Unit,
    isSelecting: Boolean,
    modifier: Modifier = Modifier
){
    //region [ Parameters ]
    val context = LocalContext.current

    //endregion

    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(width = 64.dp, height = 48.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = rememberAsyncImagePainter(media.thumbnailFileRecord),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )

                // Drawn in the same box as the thumbnail, centred on top of it, so the selection
                // marker overlays the image.
                BasketSelectIcon(
                    isSelecting = isSelecting,
                    media = media,
                    model = model
                )
            }

            Spacer(modifier = Modifier.width(16.dp))

            Text(
                text = media.name,
                modifier = Modifier
                    .weight(1f),
                color = Color.White,
                style = MaterialTheme.typography.h4
            )

            Spacer(modifier = Modifier.width(16.dp))

            // A null inFavorites counts as false: the heart shows unselected and a click sends
            // true.
            ContentCardActionsRow(
                actions = listOf(
                    FavoritesContentCardAction(
                        selected = media.inFavorites ?: false,
                        onClick = { onMediaInBasketChange(!(media.inFavorites ?: false)) }
                    ),
                    OptionsContentCardAction {
                        onOptionsSelected(media.toMediaViewerItem(context))
                    }
                )
            )
        }
        Divider(
            color = Color.White.copy(0.5f),
            thickness = 0.5.dp,
        )
    }
}

@Composable
private fun BasketSelectIcon(
    isSelecting: Boolean,
    media: Media,
    model: BasketViewModel
){
    // Outside selection mode it returns before collecting state, so these rows do not read the
    // view model's state at all.
    if (!isSelecting) {
        Box(Modifier)
        return
    }

    // Each selectable row collects the view model's state itself, so its selection mark follows
    // the view model directly rather than the list's parameters.
    val state by model.uiState.collectAsState()
    val selected = state.selectedMedias.contains(media.id)

    // The selected background colour and check icon show only while this id is in the selection;
    // each tap passes the id to the view model's selectMedia.
    SelectableOutlinedIcon(
        iconResId = R.drawable.ic_transparent,
        selected = selected,
        modifier = Modifier.size(36.dp),
        selectedIconResId = R.drawable.ic_select,
        colors = SelectableIconDefaults.colors(
            selectedIconColor = Color.White,
            iconColor = Color.White,
            selectedBackgroundColor = Color(0xFF54C771)
        ),
        borderWidth = 2.dp,
        iconSizeFraction = 0.45f,
        onClick = {
            model.selectMedia(media.id)
        }
    )
}
