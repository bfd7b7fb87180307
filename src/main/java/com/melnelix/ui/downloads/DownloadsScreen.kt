/*
 * Shows the downloaded medias as a list and runs every action on them through stacked dialogs. The
 * screen reads its state from DownloadsViewModel.uiState and hands work either to the view model
 * or to the caller's callbacks. The app bar overflow pushes DownloadDialogRouting.MainActions,
 * each row's options button pushes IndividualActions, the header's sort button pushes Sort, and
 * removing a download pushes a RemoveDownload confirmation on top of the actions dialog. Selection
 * is one piece of shared state: uiState.selectingMedias decides whether rows show select icons and
 * the controls bar, and uiState.selectedMedias holds the picked ids that bulk actions read.
 */
package com.melnelix.ui.downloads

import android.content.Context
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.melnelix.data.models.Media
import com.melnelix.data.models.getFile
import com.melnelix.domain.models.inFavorites
import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.AdrTopAppBar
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
import com.melnelix.ui.common.util.ModusSyncUiState
import com.melnelix.ui.common.util.hiltViewModel
import com.melnelix.ui.common.util.snackbar.LocalSnackbarHostState
import com.melnelix.ui.common.util.toMediaViewerItem
import com.melnelix.ui.downloads.components.BulkAction
import com.melnelix.ui.downloads.components.DownloadActionsDialog
import com.melnelix.ui.downloads.components.DownloadSortActionsDialog
import com.melnelix.ui.downloads.components.ItemAction
import com.melnelix.ui.downloads.components.RemoveDownloadDialog
import dev.olshevski.navigation.reimagined.DialogNavHost
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.rememberNavController
import kotlinx.coroutines.launch

/**
 * Builds the scaffold and the dialog host. The list and app bar only push routings onto
 * navController, and the DialogNavHost at the end decides which dialog to draw for the top
 * routing.
 */
@Composable
fun DownloadsScreen(
    appUpdateUiState: ModusSyncUiState,
    onNavigateUp: () -> Unit,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    onShareMedias: (List<Int>) -> Unit,
    onDownloadMedias: (List<MediaViewerItem>) -> Unit,
    onRemoveDownloadedMedias: (List<MediaViewerItem>) -> Unit,
    onOpenAddToCollection: (List<Int>) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val model: DownloadsViewModel = hiltViewModel()
    // Because uiState is a delegated local, the dialog lambdas read the current value when they
    // run, so bulk actions see the selection as it is at click time.
    val uiState by model.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val localizer = LocalLocalizer.current
    val snackbarHostState = LocalSnackbarHostState.current
    // The empty initial backstack means no dialog shows until something navigates. Each navigate
    // pushes a routing and pop removes only the top one, so closing RemoveDownload reveals the
    // actions dialog underneath.
    val navController = rememberNavController<DownloadDialogRouting>(initialBackstack = emptyList())
    Scaffold(
        modifier = Modifier,
        topBar = {
            DownloadsAppBar(
                onNavigateUp = onNavigateUp,
                onSelectBulkActions = {
                    navController.navigate(DownloadDialogRouting.MainActions)
                }
            )
        }
    ) { innerPadding ->
        if (uiState.downloadedMedias.isEmpty()) DownloadsScreenNoContent()
        else DownloadsList(
            state = uiState,
            model = model,
            onMediaInFavoritesChange = { media, favorites ->
                coroutineScope.launch {
                    // Runs inside a launched coroutine because showSnackbar suspends until the
                    // snackbar is dismissed; the snackbar appears only after the update returns.
                    model.updateMediaInFavorites(media.id, favorites)
                    // Only adding to favorites is announced; removing shows no snackbar.
                    if (favorites) snackbarHostState.showSnackbar(
                        message = localizer.addedToFavorites(media.name),
                        withDismissAction = true
                    )
                }
            },
            onSortOptionsClick = { navController.navigate(DownloadDialogRouting.Sort) },
            onOptionsSelected = {
                navController.navigate(DownloadDialogRouting.IndividualActions(it))
            },
            onOpenMedia = onOpenMedia,
            context = context,
            modifier = Modifier
        )
    }

    // The lambda is called with the top routing; casting once lets the per-item values below be
    // computed for the IndividualActions case and stay null for every other routing.
    DialogNavHost(controller = navController) { routing ->
        val itemPopup = routing as? DownloadDialogRouting.IndividualActions
        // For the bulk menu, mediaInBasket and hasName are both null. hasName is true only for a
        // non-empty file name; a name of "" gives false, and a null fileName gives null.
        val mediaInBasket = itemPopup?.let { model.isMediaInBasket(it.media.mediaId) }
        val fileName = itemPopup?.media?.fileName
        val hasName = fileName?.isNotEmpty()
        // Branch order matters: the first branch catches MainActions and every IndividualActions,
        // Sort is matched by equality, and any other routing draws nothing.
        when {
            // MainActions offers all BulkAction values and the per-item menu all ItemAction
            // values. Add to collection passes either the one id or the selected ids and then
            // clears the selection. Clear downloads removes every downloaded media without asking
            // and then refreshes. Remove download asks first by pushing RemoveDownload with either
            // the one media or every download, converted at push time.
            routing is DownloadDialogRouting.MainActions || itemPopup != null -> DownloadActionsDialog(
                actions = if (routing is DownloadDialogRouting.MainActions) BulkAction.values()
                    .toList() else ItemAction.values().toList(),
                onDismissRequest = { navController.pop() },
                onAddToBasket = {
                    coroutineScope.launch {
                        // The target is the single media's id for the per-item menu and otherwise
                        // the current selection, passed with true.
                        model.updateMediasInBasket(
                            if (routing is DownloadDialogRouting.IndividualActions) listOf(routing.media.mediaId)
                            else uiState.selectedMedias.toList(),
                            true
                        )
                    }
                },
                // Only the per-item menu lists the basket action, so only its media is removed.
                onRemoveFromBasket = RemoveFromBasketAction(routing, coroutineScope, model, snackbarHostState, localizer),
                onOpenAddToCollection = {
                    onOpenAddToCollection(
                        if (routing is DownloadDialogRouting.IndividualActions) listOf(routing.media.mediaId)
                        else uiState.selectedMedias.toList()
                    )
                    model.selectAllMedias(false)
                },
                onShare = { onShareMedias(uiState.selectedMedias.toList()) },
                onSelect = ToggleSelectAction(model),
                onDownload = {
                    downloadMedias(
                        viewModel = model,
                        routing = routing,
                        uiState = uiState,
                        context = context,
                        onActionMedias = onDownloadMedias
                    )
                },
                onRemoveDownload = {
                    navController.navigate(
                        DownloadDialogRouting.RemoveDownload(
                            if (routing is DownloadDialogRouting.IndividualActions) listOf(routing.media)
                            else uiState.downloadedMedias.map { it.toMediaViewerItem(context) }
                        )
                    )
                },
                onClearDownloads = {
                    onRemoveDownloadedMedias(uiState.downloadedMedias.map { it.toMediaViewerItem(context) })
                    model.updateDownloadedMedias(context)
                },
                selectingMedias = uiState.selectingMedias,
                mediaInBasket = mediaInBasket,
                mediaDownloaded = hasName,
            )

            // Shows the sort choices; picking one is handled by SortSelectionHandler with the same
            // view model.
            routing == DownloadDialogRouting.Sort -> DownloadSortActionsDialog(
                modifier = Modifier,
                onDismissRequest = { navController.pop() },
                onSelect = SortSelectionHandler(model),
            )

            // On yes, removes exactly the medias captured in the routing, refreshes the downloads
            // and pops back to the actions dialog; cancel only pops.
            routing is DownloadDialogRouting.RemoveDownload -> RemoveDownloadDialog(
                onYes = {
                    onRemoveDownloadedMedias(routing.medias)
                    model.updateDownloadedMedias(context)
                    navController.pop()
                },
                onCancel = { navController.pop() },
            )

            else -> {}
        }
    }
}

/**
 * Passes the medias targeted by [routing] to [onActionMedias]: the single media for item actions,
 * every downloaded media for bulk actions. Refreshes the downloaded medias afterwards.
 */
internal fun downloadMedias(
    viewModel: DownloadsViewModel,
    routing: DownloadDialogRouting,
    onActionMedias: (List<MediaViewerItem>) -> Unit,
    uiState: DownloadsUiState,
    context: Context
) {
    // The when has no else, so for any other routing, such as Sort, nothing is passed to
    // onActionMedias but the refresh below still runs.
    when {
        routing is DownloadDialogRouting.IndividualActions -> onActionMedias(listOf(routing.media))
        // The bulk case sends every downloaded media, whatever the current selection is.
        routing == DownloadDialogRouting.MainActions -> onActionMedias(uiState.downloadedMedias.map {
            it.toMediaViewerItem(
                context
            )
        }.toList())
    }
    // The refresh runs after the callback returns, in both branches.
    viewModel.updateDownloadedMedias(context)
}

/**
 * Renders the filtered downloads under a header row; the filtered list also feeds the item count
 * and the media viewer.
 */
@Composable
private fun DownloadsList(
    state: DownloadsUiState,
    model: DownloadsViewModel,
    onMediaInFavoritesChange: (media: Media, inFavorites: Boolean) -> Unit,
    onOptionsSelected: (MediaViewerItem) -> Unit,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    onSortOptionsClick: () -> Unit,
    context: Context,
    modifier: Modifier
) {
    // Only medias whose downloaded file is still on disk are listed
    val items = state.downloadedMedias.filter { it.fileRecord?.getFile(context)?.exists() == true }
    // Leaves 60dp of padding below the last row.
    LazyColumn(
        Modifier.padding(bottom = 60.dp),
    ) {
        // The header is the first lazy item, so it scrolls away with the rows instead of staying
        // pinned.
        item {
            Column {
                // The count shown is the filtered list's size, not the size of
                // uiState.downloadedMedias.
                DownloadsFiltersBar(items, state.sort, onSortOptionsClick)
                // The select-all bar appears only while selecting.
                if (state.selectingMedias) DownloadsControlsBar(state, model)
            }
        }
        // No key is given, so rows are identified by position in the filtered list.
        items(items) { media ->
            DownloadItem(
                media = media,
                isSelecting = state.selectingMedias,
                model = model,
                onMediaInFavoritesChange = { onMediaInFavoritesChange(media, it) },
                onOptionsSelected = onOptionsSelected,
                modifier = Modifier.clickable {
                    // Opens the viewer on the whole filtered list, starting at the tapped media.
                    // For example, with three rows listed, tapping the second gives initMediaIndex
                    // 1.
                    onOpenMedia(
                        MediaViewerConfiguration {
                            mediaViewerItems = items.map { it.toMediaViewerItem(context) }
                            // indexOf returns the first element equal to media, so if two equal
                            // entries were listed, both would open at the first one.
                            initMediaIndex = items.indexOf(media)
                        }
                    )
                }
            )
        }
    }

}

/**
 * Draws one row: a thumbnail with the selection overlay, the media name, and the favorites and
 * options actions.
 */
@Composable
internal fun DownloadItem(
    media: Media,
    isSelecting: Boolean,
    model: DownloadsViewModel,
    onMediaInFavoritesChange: (inFavorites: Boolean) -> Unit,
    onOptionsSelected: (MediaViewerItem) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Row(
        modifier
            .fillMaxWidth()
            .padding(16.dp), verticalAlignment = Alignment.CenterVertically
    ) {
        // Later children of the Box draw on top, so the select icon overlays the thumbnail inside
        // the 64x48dp frame.
        Box(modifier = Modifier.size(64.dp, 48.dp), contentAlignment = Alignment.Center) {
            // Coil loads the thumbnail from thumbnailFileRecord; the painter is remembered and
            // reloads when that record changes.
            val painter = rememberAsyncImagePainter(media.thumbnailFileRecord)

            Image(
                painter = painter,
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )

            DownloadsSelectIcon(isSelecting = isSelecting, media = media, model = model)
        }
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) makes the name take all the width left over, which pushes the actions to the
        // right edge.
        Text(
            media.name,
            modifier = Modifier.weight(1f),
            color = Color.White,
            style = MaterialTheme.typography.h4,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Right aligned actions
        val inFavorites = media.inFavorites
        // A null inFavorites counts as false both for the icon and for the toggle, so tapping
        // sends true when the value is null.
        ContentCardActionsRow(
            actions = listOf(
                FavoritesContentCardAction(
                    selected = inFavorites ?: false,
                    onClick = {
                        onMediaInFavoritesChange(!(media.inFavorites ?: false))
                    },
                ),
                OptionsContentCardAction {
                    // The MediaViewerItem is built only when the button is tapped, using this
                    // composable's context.
                    onOptionsSelected(media.toMediaViewerItem(context))
                }
            )
        )
    }
}

/**
 * Select-all row shown above the list while selecting. Its checkbox keeps a local copy of the
 * all-selected state so it can flip at once on tap.
 */
@Composable
internal fun DownloadsControlsBar(state: DownloadsUiState, model: DownloadsViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF363636)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox state is derived from the selection and is recomputed whenever the
        // selection or the downloads change.
        val isChecked = remember(state.selectedMedias, state.downloadedMedias) {
            // The isNotEmpty guard matters because all() is true on an empty list. For example,
            // with 3 downloads and all 3 ids selected, it is checked; with no downloads, it is
            // unchecked.
            mutableStateOf(state.downloadedMedias.isNotEmpty() && state.downloadedMedias.all { state.selectedMedias.contains(it.id) })
        }
        // Setting the local value before calling the view model updates the checkbox at once; the
        // remember keys then replace it once a new selection arrives.
        Checkbox(checked = isChecked.value,
            onCheckedChange = {
                isChecked.value = it
                model.selectAllMedias(it)
            },
            colors = CheckboxDefaults.colors()
        )
        Text("Select All", style = AdrTheme.typography.body2.copy(color = Color.White))
        Spacer(Modifier.width(8.dp))
        // Shows the total number of downloaded medias, including any left out of the list because
        // their file is missing.
        Text(
            "${state.downloadedMedias.size}", style = AdrTheme.typography.body2.copy(
                color = Color.White.copy(alpha = 0.4f)
            )
        )
        Spacer(modifier = Modifier.weight(1f))
        // When nothing is selected, the label is dimmed but stays clickable.
        val nothingSelected = state.selectedMedias.isEmpty()
        Text(
            "Unselect All", modifier = Modifier.clickable {
                // Clears the local checkbox state along with the selection so both agree before
                // the new state arrives.
                isChecked.value = false
                model.selectAllMedias(false)
            }, style = AdrTheme.typography.body2.copy(
                color = Color.White.copy(alpha = if (nothingSelected) 0.4f else 1f)
            )
        )
        Spacer(Modifier.width(16.dp))
    }
}

/**
 * Header row with the item count, the current sort label and the button that opens the sort
 * dialog.
 */
@Composable
internal fun DownloadsFiltersBar(
    items: List<Media>,
    selectedSort: Sort?,
    onSortOptionsClick: () -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(40.dp), horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            "${items.size} items",
            color = Color.White.copy(alpha = 0.5f),
            style = MaterialTheme.typography.body2,
            modifier = Modifier
                .padding(start = 16.dp, top = 10.dp)
                .fillMaxHeight(),
        )
        Spacer(modifier = Modifier.weight(1f))
        // With no sort set, no label is shown and only the button remains.
        selectedSort?.let { sort ->
            Text(
                when (sort) {
                    Sort.Az -> "Sort by: A-Z"
                    Sort.Za -> "Sort by: Z-A"
                },
                color = Color.White.copy(alpha = 0.66f),
                style = MaterialTheme.typography.body1
            )
        }
        Spacer(modifier = Modifier.width(4.dp))

        // Tapping calls onSortOptionsClick, which pushes the Sort dialog.
        IconButton(onClick = onSortOptionsClick) {
            Icon(
                imageVector = Icons.Rounded.Settings,
                contentDescription = null,
                tint = Color.White.copy(alpha = 0.66f),
            )
        }

        Spacer(modifier = Modifier.width(4.dp))
    }
}


/**
 * Collects uiState on its own, so each row reads its selected state directly from the view model
 * rather than from a parameter.
 */
@Composable
private fun DownloadsSelectIcon(isSelecting: Boolean, media: Media, model: DownloadsViewModel) {
    return when {
        isSelecting -> {
            val uiState by model.uiState.collectAsState()
            // Selected when this media's id is in selectedMedias; tapping calls selectMedia with
            // that id.
            SelectableOutlinedIcon(
                iconResId = R.drawable.ic_transparent,
                selectedIconResId = R.drawable.ic_select,
                selected = uiState.selectedMedias.contains(media.id),
                onClick = { model.selectMedia(media.id) },
                colors = SelectableIconDefaults.colors(
                    iconColor = Color.White,
                    disabledIconColor = Color.White,
                    selectedBackgroundColor = Color(0xFF54C771)
                ),
                modifier = Modifier.size(36.dp),
                borderWidth = 2.dp,
                iconSizeFraction = 0.45f
            )
        }

        else -> Box(modifier = Modifier)
    }
}

/**
 * Empty state shown when there are no downloaded medias at all, with no description and no
 * actions.
 */
@Composable
private fun DownloadsScreenNoContent() {
    ContentNoResults(
        iconResId = R.drawable.ic_download,
        title = "You haven’t downloaded an asset yet.",
        description = "",
        actions = emptyList(),
    )
}

/**
 * Black top bar with the title; the overflow button calls onSelectBulkActions, which pushes
 * MainActions.
 */
@Composable
private fun DownloadsAppBar(
    onNavigateUp: () -> Unit,
    onSelectBulkActions: () -> Unit,
    modifier: Modifier = Modifier
) {
    AdrTopAppBar(
        modifier = modifier,
        navigationIcon = { NavigateUpIconButton(onNavigateUp) },
        title = { Text("Downloads") },
        actions = { OverflowMenuIconButton(onSelectBulkActions) },
        backgroundColor = Color.Black,
    )
}
