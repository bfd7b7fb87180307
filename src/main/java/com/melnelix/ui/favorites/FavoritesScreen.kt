/*
 * Renders the favourites screen and its action dialogs. The public FavoritesScreen gets a
 * FavoritesViewModel from the current ViewModelStoreOwner and collects its uiState. It passes that
 * state to a private Scaffold overload, which shows either an empty-state panel or a lazy list of
 * favourite rows with select-all controls. The overflow button and each row's options button push
 * a route onto a dialog nav controller. The DialogNavHost then shows FavoritesActionsDialog with
 * bulk or per-item actions. Their callbacks either launch view-model suspend calls in the screen's
 * coroutine scope or forward ids and MediaViewerItems to the navigation callbacks. Selection lives
 * only in the view model's uiState (selectedMedias, selectingMedias), and the checkbox and select
 * icons change it through selectAllMedias and selectMedia.
 */
package com.melnelix.ui.favorites

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter
import com.melnelix.data.models.Media
import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.common.components.content.Action
import com.melnelix.ui.common.components.content.ContentCardActionsRow
import com.melnelix.ui.common.components.content.ContentNoResults
import com.melnelix.ui.common.components.content.FavoritesContentCardAction
import com.melnelix.ui.common.components.content.OptionsContentCardAction
import com.melnelix.ui.common.components.icons.NavigateUpIconButton
import com.melnelix.ui.common.components.icons.OverflowMenuIconButton
import com.melnelix.ui.common.components.icons.SelectableIconDefaults
import com.melnelix.ui.common.components.icons.SelectableOutlinedIcon
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.util.LocalLocalizer
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.getHiltViewModelFactory
import com.melnelix.ui.common.util.snackbar.LocalSnackbarHostState
import com.melnelix.ui.common.util.toMediaViewerItem
import com.melnelix.ui.favorites.components.BulkAction
import com.melnelix.ui.favorites.components.FavoritesActionsDialog
import com.melnelix.ui.favorites.components.ItemAction
import dev.olshevski.navigation.reimagined.DialogNavHost
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.rememberNavController
import kotlinx.coroutines.launch

@Composable
fun FavoritesScreen(
    onNavigateUp: () -> Unit,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    onDownloadMedias: (selected: List<MediaViewerItem>) -> Unit,
    onOpenAddToCollection: (selectedAssets: List<Int>) -> Unit,
    onNavigateToLibrary: () -> Unit,
    onNavigateToSearch: () -> Unit,
    onPrint: (MediaViewerItem) -> Unit,
    onOpenInMedia: (MediaViewerItem) -> Unit,
    onOpenMediaInfo: (MediaViewerItem) -> Unit,
    onShareMedias: (List<Int>) -> Unit,
    modifier: Modifier = Modifier
) {
    // checkNotNull throws IllegalStateException with this message when no owner is provided. The
    // same owner both scopes the view model and builds the Hilt factory, so recompositions under
    // that owner reuse one view-model instance.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // viewModel() returns the instance already stored for this owner and class. The factory is
    // consulted only the first time, to create it.
    val viewModel: FavoritesViewModel = viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = getHiltViewModelFactory(viewModelStoreOwner)
    )
    // Every emission of uiState triggers recomposition. The delegated property reads the latest
    // value each time it is accessed, including later from inside the dialog callbacks.
    val uiState by viewModel.uiState.collectAsState()
    // The back stack starts empty, so no dialog is shown until one of the navigate lambdas below
    // pushes a route.
    val controller = rememberNavController<FavoriteDialogRouting>(emptyList())
    val coroutineScope = rememberCoroutineScope()
    val snackbarState = LocalSnackbarHostState.current
    val localizer = LocalLocalizer.current
    val context = LocalContext.current

    // Keying remember on the controller keeps the same lambda instance across recompositions, so
    // the app bar does not see a new callback each time.
    val onAddAction: () -> Unit = remember(controller) { { controller.navigate(FavoriteDialogRouting.MainActions) } }
    // The route carries the chosen MediaViewerItem, so the dialog can act on that single media
    // rather than on the selection.
    val onItemAction: (MediaViewerItem) -> Unit = remember(controller) { { mediaViewerItem ->  controller.navigate(FavoriteDialogRouting.IndividualActions(mediaViewerItem)) } }

    // Work is launched in the composition's coroutine scope and is cancelled if the screen leaves
    // composition.
    fun onMediaInFavoritesChange(media: Media, inFavorites: Boolean) {
        coroutineScope.launch {
            toggleMediaFavorite(viewModel, media, inFavorites, snackbarState, localizer)
        }
    }

    // This resolves to the private overload below because of its state and model parameters, not
    // to this function recursively.
    FavoritesScreen(
        state = uiState,
        model = viewModel,
        onNavigateUp = onNavigateUp,
        onSelectBulkActions = onAddAction,
        onOpenMedia = onOpenMedia,
        onOptionsSelected = onItemAction,
        onMediaInFavoritesChange = { item, inFavorites -> onMediaInFavoritesChange(item, inFavorites) },
        onNavigateToLibrary = onNavigateToLibrary,
        onNavigateToSearch = onNavigateToSearch,
        modifier = modifier
    )


    // The host renders content only for the route on top of the controller's back stack. An empty
    // stack renders nothing.
    DialogNavHost(controller) { destination ->

        val mediaViewerItem = (destination as? FavoriteDialogRouting.IndividualActions)?.media

        // This is null for the bulk route, so the dialog receives a null mediaInBasket there. The
        // view model is queried again on each recomposition of the host.
        val isMediaInBasket = mediaViewerItem?.let { viewModel.isMediaInBasket(it.mediaId) }

        // MainActions shows the BulkAction values. Any other route, not only IndividualActions,
        // falls to the ItemAction values.
        val actionItems = if(destination is FavoriteDialogRouting.MainActions){
            BulkAction.values().toList()
        }
        else {
            ItemAction.values().toList()
        }
        // Only the two known routes open the dialog, so the action list computed above is used
        // only in these cases.
        if(destination is FavoriteDialogRouting.MainActions || destination is FavoriteDialogRouting.IndividualActions){
            // One dialog serves both modes, and each callback decides per route whether to act on
            // one media or on the selection.
            FavoritesActionsDialog(
                actions = actionItems,
                onDismissRequest = remember(controller) { { controller.pop() } },
                onAddToBasket = {
                    // A single media for item actions, the current selection for bulk actions
                    val assetsIds = if (destination is FavoriteDialogRouting.IndividualActions) {
                        listOf(destination.media.mediaId)
                    } else {
                        uiState.selectedMedias.toList()
                    }
                    coroutineScope.launch {
                        // True means add. For example, a bulk action with selectedMedias {3, 7}
                        // passes both ids in the set's iteration order.
                        viewModel.updateMediasInBasket(assetsIds, true)
                    }
                },
                onRemoveFromBasket = RemoveFromBasketAction(destination, coroutineScope, viewModel, snackbarState, localizer),
                onOpenAddToCollection = {
                     val assetsIds = if (destination is FavoriteDialogRouting.IndividualActions) {
                         // This uses the same route rule as adding to the basket: one id for item
                         // actions, the whole selection otherwise.
                         listOf(destination.media.mediaId)
                     } else {
                         uiState.selectedMedias.toList()
                     }
                     onOpenAddToCollection(assetsIds)
                },
                onShare = remember(onShareMedias) {
                    {
                        // Share always uses the current selection, whichever route opened the
                        // dialog. Because uiState is read when the lambda runs, the remembered
                        // lambda still sees the latest selection.
                        val assetsIds = uiState.selectedMedias.toList()
                        onShareMedias(assetsIds)
                    }
                },
                onSelect = { viewModel.selectAllMedias(true) },
                onDownload = {
                    val assetsIds = if (destination is FavoriteDialogRouting.IndividualActions) {
                        // For an item action, the route's MediaViewerItem is passed as is, with no
                        // new conversion.
                        listOf(destination.media)
                    } else {
                        // Filtering favoriteMedias keeps list order, not selection order. For
                        // example, favourites A(1), B(2), C(3) with selection {3, 1} download as A
                        // then C.
                        uiState.favoriteMedias
                            .filter { uiState.selectedMedias.contains(it.id) }
                            .map { it.toMediaViewerItem(context) }
                    }

                    onDownloadMedias(assetsIds)
                    },
                onClearFavorites = {
                    coroutineScope.launch {
                        // The selection is snapshotted when the click happens, before the suspend
                        // call runs.
                        viewModel.removeMediasFromFavorites(uiState.selectedMedias.toList(), snackbarState, localizer)
                    }
                },
                onPrint = { (destination as? FavoriteDialogRouting.IndividualActions)?.let { onPrint(it.media) } },
                onOpenIn = { (destination as? FavoriteDialogRouting.IndividualActions)?.let { onOpenInMedia(it.media) } },
                onViewInfo = {
                     (destination as? FavoriteDialogRouting.IndividualActions)?.let { onOpenMediaInfo(it.media) }
                                      },
                selectingMedias = uiState.selectingMedias,
                mediaInBasket = isMediaInBasket,
            )
        }
    }
}

/**
 * Builds the scaffold. The app bar's overflow button opens the bulk-actions route, and the content
 * switches on whether favoriteMedias is empty.
 */
@Composable
private fun FavoritesScreen(
    state: FavoritesUiState,
    model: FavoritesViewModel,
    onNavigateUp: () -> Unit,
    onSelectBulkActions: () -> Unit,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    onOptionsSelected: (MediaViewerItem) -> Unit,
    onMediaInFavoritesChange: (Media, Boolean) -> Unit,
    onNavigateToLibrary: () -> Unit,
    onNavigateToSearch: () -> Unit,
    modifier: Modifier = Modifier
) {

    // This context is passed down so the list can convert Media to MediaViewerItem.
    val context = LocalContext.current

    Scaffold(
        modifier = modifier,
        topBar = { FavoritesAppBar(onNavigateUp, onSelectBulkActions) },
        content = { contentPadding ->
            if(state.favoriteMedias.isEmpty()){
                // The empty-state panel is shown whenever there are no favourites, even while the
                // selection mode flag is set.
                FavoritesScreenNoContent(onNavigateToLibrary, onNavigateToSearch)
            }
            else{
                // The list receives the whole state and the model, because its controls bars and
                // rows read and change selection directly.
                FavoritesScreenList(
                        state,
                        model,
                        onMediaInFavoritesChange,
                        onOptionsSelected,
                        onOpenMedia,
                        context
                    )
            }
        }
    )
}


/**
 * Shows fixed empty-state text and two actions that only forward to the library and search
 * navigation callbacks.
 */
@Composable
private fun FavoritesScreenNoContent(
    onNavigateToLibrary: () -> Unit,
    onNavigateToSearch: () -> Unit
){
    // The actions are listed in display order, library first and then search.
    ContentNoResults(
        iconResId = R.drawable.ic_heart,
        title = "You haven\u2019t favorited an asset yet.",
        description = "You can use favorites to:\n- mark your most used and preferred assets\n- share assets with your team\n- create collections of your most used assets and much more!",
        actions = listOf(
            Action(
                label = "Go to your library to start favoriting your assets",
                onAction = onNavigateToLibrary
            ),
            Action(
                label = "Search for assets you\u2019d like to favorite",
                onAction = onNavigateToSearch
            )
        ),
    )
}

@Composable
private fun FavoritesScreenList(
    state: FavoritesUiState,
    model: FavoritesViewModel,
    onMediaInFavoritesChange: (Media, Boolean) -> Unit,
    onOptionsSelected: (MediaViewerItem) -> Unit,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    context: Context
){
    // Both bars sit in the first lazy item, so they scroll away with the rows instead of staying
    // pinned.
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item{
            // The count shown here is the total number of favourites, not the number selected.
            FavoritesFiltersBar(state.favoriteMedias)
            FavoritesControlsBar(state, model)
        }

        // Rows are indexed into favoriteMedias with no item keys, so the rows are identified by
        // position.
        items(state.favoriteMedias.size) { i ->
            val media = state.favoriteMedias[i]
            // The per-row lambda binds this row's media, so the callback only needs the new
            // favourite flag.
            FavoriteMediaItem(
                media = media,
                isSelecting = state.selectingMedias,
                viewModel = model,
                onMediaInFavoritesChange = {
                    onMediaInFavoritesChange(media, it)

                },
                onOptionsSelected = { mediaViewerItem ->
                    onOptionsSelected(mediaViewerItem)
                },
            )
        }
    }
}

/**
 * Shows the total as "N items", for example "5 items" for five favourites.
 */
@Composable
internal fun FavoritesFiltersBar(items: List<Media>){
    Row(
        modifier = Modifier.fillMaxWidth().height(40.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "${items.size} items",
            modifier = Modifier.padding(start = 16.dp, top = 10.dp).fillMaxHeight(),
            color = Color.White.copy(alpha = 0.5f),
            style = MaterialTheme.typography.body2
        )
    }
}

@Composable
internal fun FavoritesControlsBar(state: FavoritesUiState, model: FavoritesViewModel){
    // The flag is derived from the view model's selection and is recomputed whenever the
    // selection or the favourites change.
    var selectAllTrigger by remember(state.selectedMedias, state.favoriteMedias) {
        // True only when the list is non-empty and every favourite id is selected. For example,
        // favourites [1, 2] with selection {1, 2, 9} give true, and selection {1} gives false. An
        // empty list gives false even though all() would return true.
        mutableStateOf(state.favoriteMedias.isNotEmpty() && state.favoriteMedias.all { state.selectedMedias.contains(it.id) })
    }

    Row(
        modifier = Modifier.fillMaxWidth().background(Color(0xFF363636)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // Setting the local flag flips the checkbox at once. When the view model's new selection
        // arrives, the remember keys change and the flag is derived again.
        Checkbox(
            checked = selectAllTrigger,
            onCheckedChange = {
                selectAllTrigger = it

                model.selectAllMedias(it)
            },
            colors = CheckboxDefaults.colors()
        )
        Text(
            text = "Select All",
            style = AdrTheme.typography.body2.copy(color = Color.White)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // This repeats the total favourite count in a dimmed style next to the checkbox label.
        Text(
            text = state.favoriteMedias.size.toString(),
            style = AdrTheme.typography.body2.copy(color = Color.White.copy(alpha = .4f))
        )
        // The weighted spacer takes the leftover width and pushes Unselect All to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
        // When nothing is selected, this text is dimmed to 0.4 alpha but stays clickable. A tap
        // clears the local flag and the view model's selection.
        Text(
            modifier = Modifier.clickable(onClick = {
                selectAllTrigger = false
                model.selectAllMedias(false)
            }),
            text = "Unselect All",
            style = AdrTheme.typography.body2.copy(color = Color.White.copy(alpha =
                if(state.selectedMedias.isEmpty()) 0.4f else 1f))
        )
        Spacer(modifier = Modifier.width(16.dp))
    }
}
/**
 * Draws one favourite row: the thumbnail with its selection overlay, the name, and the favourite
 * and options actions. The favourite action is always shown as selected, and tapping it reports
 * false.
 */
@Composable
internal fun FavoriteMediaItem(
    media: Media,
    isSelecting: Boolean,
    viewModel: FavoritesViewModel,
    onMediaInFavoritesChange: (Boolean) -> Unit,
    onOptionsSelected: (MediaViewerItem) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Row(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 64x48 dp box stacks the select icon on top of the thumbnail, both centred.
        Box(modifier = Modifier.size(64.dp, 48.dp), contentAlignment = Alignment.Center) {
            // Coil loads media.thumbnailFileRecord asynchronously, and Crop fills the box without
            // distortion.
            Image(
                rememberAsyncImagePainter(
                    media.thumbnailFileRecord
                ),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            FavoritesSelectIcon(isSelecting, media, viewModel)
        }
        Spacer(modifier = Modifier.width(16.dp))
        // Weight 1 gives the name all the width left between the thumbnail and the action icons.
        Text(
            text = media.name,
            modifier = Modifier.weight(1f),
            color = Color.White,
            style = MaterialTheme.typography.h4
        )
        Spacer(modifier = Modifier.width(16.dp))
        ContentCardActionsRow(
            listOf(
                FavoritesContentCardAction(selected = true, onClick = remember(onMediaInFavoritesChange) {
                    { onMediaInFavoritesChange(false) }
                }),
                OptionsContentCardAction {
                   // The media is converted with the current context only when the options button
                   // is tapped.
                   onOptionsSelected(media.toMediaViewerItem(context))
                }
            )
        )

    }
}

/**
 * In selection mode, draws a tappable check overlay on the thumbnail. Outside it, draws an empty
 * placeholder.
 */
@Composable
private fun FavoritesSelectIcon(isSelecting: Boolean, media: Media, model: FavoritesViewModel){
    if(isSelecting){

        // Each row collects uiState itself, so its check mark follows selectedMedias even though
        // the row was given only a selecting flag.
        val state by model.uiState.collectAsState()

        // The icon is green with a check when this media's id is in selectedMedias. A tap reports
        // only the id to selectMedia.
        SelectableOutlinedIcon(
            iconResId = R.drawable.ic_transparent,
            selected = state.selectedMedias.contains(media.id),
            modifier = Modifier.size(36.dp),
            selectedIconResId = R.drawable.ic_select,
            colors = SelectableIconDefaults.colors(
                iconColor = Color.White,
                selectedIconColor = Color.White,
                selectedBackgroundColor = Color(0xFF54C771)
            ),
            borderWidth = 2.dp,
            iconSizeFraction = 0.45f,
            onClick = {
                model.selectMedia(media.id)
            }
        )
    }
    else {
        // This empty box keeps the branch structure but draws nothing over the thumbnail.
        Box(modifier = Modifier)
    }
}


/**
 * Builds the black top bar with a back button and an overflow button, which opens the bulk-actions
 * dialog.
 */
@Composable
private fun FavoritesAppBar(
    onNavigateUp: () -> Unit,
    onSelectBulkActions: () -> Unit,
    modifier: Modifier = Modifier
) {
    AdrTopAppBar(
        modifier = modifier,
        navigationIcon = { NavigateUpIconButton(onNavigateUp) },
        title = { Text("Favorites") },
        actions = { OverflowMenuIconButton(onClick = onSelectBulkActions) },
        backgroundColor = Color.Black,
    )
}
