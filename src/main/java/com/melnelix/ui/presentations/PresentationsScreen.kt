/*
 * Shows the user's presentation medias as a scrolling list with per-item and bulk actions, backed
 * by PresentationsViewModel. The public PresentationsScreen collects the view model's uiState,
 * passes it to a private overload that draws the Scaffold, and hosts a dialog navigator whose
 * backstack starts empty. Tapping the overflow menu pushes MainActions, which acts on the selected
 * medias; a row's options button pushes IndividualActions, which acts on that single media. Each
 * dialog callback first picks its targets this way, then calls the view model or one of the outer
 * navigation callbacks. Favorite toggles and basket updates run as coroutines in a scope tied to
 * this composition.
 */
package com.melnelix.ui.presentations

import android.content.Context
import androidx.compose.foundation.Image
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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import com.melnelix.domain.models.inFavorites
import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.common.components.content.ContentCardActionsRow
import com.melnelix.ui.common.components.content.ContentNoResults
import com.melnelix.ui.common.components.content.FavoritesContentCardAction
import com.melnelix.ui.common.components.content.OptionsContentCardAction
import com.melnelix.ui.common.components.icons.NavigateUpIconButton
import com.melnelix.ui.common.components.icons.OverflowMenuIconButton
import com.melnelix.ui.common.components.icons.SelectableIconDefaults
import com.melnelix.ui.common.components.icons.SelectableOutlinedIcon
import com.melnelix.ui.common.util.LocalLocalizer
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.hiltViewModel
import com.melnelix.ui.common.util.toMediaViewerItem
import com.melnelix.ui.common.util.snackbar.LocalSnackbarHostState
import com.melnelix.ui.presentations.components.BulkAction
import com.melnelix.ui.presentations.components.ItemAction
import com.melnelix.ui.presentations.components.PresentationsActionsDialog
import dev.olshevski.navigation.reimagined.DialogNavHost
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.rememberNavController
import kotlinx.coroutines.launch

/**
 * Stateful entry point: it owns the view model, the coroutine scope and the dialog controller, and
 * leaves everything that leaves this screen to the caller's callbacks.
 */
@Composable
fun PresentationsScreen(
    // Callbacks
    onNavigateUp: () -> Unit,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    onDownloadMedias: (List<MediaViewerItem>) -> Unit,
    onOpenAddToCollection: (assetIds: List<Int>) -> Unit,
    onPrint: (MediaViewerItem) -> Unit,
    onOpenMediaInfo: (MediaViewerItem) -> Unit,
    onOpenInMedia: (MediaViewerItem) -> Unit,
    onShareMedias: (assetIds: List<Int>) -> Unit,

    // Modifier
    modifier: Modifier = Modifier
)
{
    // Uses the project's own hiltViewModel helper from ui.common.util, so the scoping of the
    // instance is set there.
    val model: PresentationsViewModel = hiltViewModel()
    // Delegated property, so each new uiState emission recomposes this function and the dialog
    // lambdas below read the latest selection.
    val uiState by model.uiState.collectAsState()

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackbarHostState.current
    val localizer = LocalLocalizer.current

    // With an empty initial backstack, no dialog is shown until one of the two navigate calls
    // below pushes a routing.
    val controller = rememberNavController<PresentationsDialogRouting>(initialBackstack = emptyList())

    // Both launchers are remembered with controller as the key, so the same lambda instances reach
    // the list on every recomposition.
    val onMainActions = remember(controller) { { controller.navigate(PresentationsDialogRouting.MainActions) } }
    val onIndividualActions = remember(controller) { { it: MediaViewerItem -> controller.navigate(PresentationsDialogRouting.IndividualActions(it)) } }

    // The favorite toggle is launched in coroutineScope, so a toggle still in progress is
    // cancelled if this composable leaves the composition.
    PresentationsScreen(
        uiState,
        model,
        onNavigateUp,
        onMainActions,
        onOpenMedia,
        onIndividualActions,
        onMediaInFavoritesChange = { media: Media, isInFavorites: Boolean ->
            coroutineScope.launch { toggleMediaFavorite(model, media, isInFavorites, snackbarHostState, localizer) }
        },
        modifier = modifier
    )

    // The content block runs for the routing on top of the backstack; onDismissRequest pops it,
    // which closes the dialog.
    DialogNavHost(controller) { routing ->
        val isMediaInBasket = (routing as? PresentationsDialogRouting.IndividualActions)?.let { model.isMediaInBasket(it.media.mediaId) }
        val isMediaInFavorites = (routing as? PresentationsDialogRouting.IndividualActions)?.let { model.isMediaInFavorites(it.media.mediaId) }

        // MainActions gets every BulkAction value and any other routing gets every ItemAction
        // value, so the dialog's option list depends only on the routing type.
        val actions = if (routing is PresentationsDialogRouting.MainActions) BulkAction.values() else ItemAction.values()

        // Any other routing type draws nothing, so a new routing needs its own branch here.
        if (routing is PresentationsDialogRouting.MainActions || routing is PresentationsDialogRouting.IndividualActions) {
            // onSelect reads model.uiState.value rather than the collected uiState, so it flips
            // the selecting flag based on the state at click time. onDownload in bulk mode keeps
            // the order of presentationsMedias, not the order in which items were selected.
            // onPrint, onOpenIn and onViewInfo do nothing for MainActions because the safe cast
            // gives null.
            PresentationsActionsDialog(
                actions = actions.toList(),
                onDismissRequest = { controller.pop() },
                onAddToBasket = {
                    coroutineScope.launch {
                        // Targets resolve the same way in every list-based action:
                        // IndividualActions for media 7 gives [7], while MainActions with
                        // selectedMedias {3, 5} gives [3, 5]. If nothing is selected, the call
                        // gets an empty list.
                        model.updateMediasInBasket(
                            (routing as? PresentationsDialogRouting.IndividualActions)?.let { listOf(it.media.mediaId) }
                                ?: uiState.selectedMedias.toList(),
                            true
                        )
                    }
                },
                onAddToFavorites = AddIndividualToFavoritesAction(routing, coroutineScope, model, snackbarHostState, localizer),
                onOpenAddToCollection = {
                    onOpenAddToCollection(
                        (routing as? PresentationsDialogRouting.IndividualActions)?.let { listOf(it.media.mediaId) }
                            ?: uiState.selectedMedias.toList()
                    )
                },
                onRemoveFromBasket = {
                    coroutineScope.launch {
                        // Same target resolution as adding; the false flag removes the medias from
                        // the basket instead of adding them.
                        model.updateMediasInBasket(
                            (routing as? PresentationsDialogRouting.IndividualActions)?.let { listOf(it.media.mediaId) }
                                ?: uiState.selectedMedias.toList(),
                            false
                        )
                    }
                },
                onRemoveFromFavorites = RemoveIndividualFromFavoritesAction(routing, coroutineScope, model, snackbarHostState, localizer),
                onShare = {
                    onShareMedias(
                        (routing as? PresentationsDialogRouting.IndividualActions)?.let { listOf(it.media.mediaId) }
                            ?: uiState.selectedMedias.toList()
                    )
                },
                onSelect = { model.toggleSelectMedias(!model.uiState.value.selectingMedias) },
                onDownload = {
                    onDownloadMedias(
                        (routing as? PresentationsDialogRouting.IndividualActions)?.let { listOf(it.media) }
                            ?: uiState.presentationsMedias
                                .filter { uiState.selectedMedias.contains(it.id) }
                                .map { it.toMediaViewerItem(context) }
                    )
                },
                onPrint = { (routing as? PresentationsDialogRouting.IndividualActions)?.let { onPrint(it.media) } },
                onOpenIn = { (routing as? PresentationsDialogRouting.IndividualActions)?.let { onOpenInMedia(it.media) } },
                onViewInfo = { (routing as? PresentationsDialogRouting.IndividualActions)?.let { onOpenMediaInfo(it.media) } },
                mediaInBasket = isMediaInBasket,
                mediaInFavorites = isMediaInFavorites,
                selectingMedias = uiState.selectingMedias
            )
        }
    }
}

/**
 * Stateless layout: it takes a snapshot of the state plus callbacks and holds no state of its own,
 * apart from reading the context.
 */
@Composable
private fun PresentationsScreen(
    state: PresentationsUiState,
    model: PresentationsViewModel,

    // Callbacks
    onNavigateUp: () -> Unit,
    onSelectBulkActions: () -> Unit,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    onOptionsSelected: (MediaViewerItem) -> Unit,
    onMediaInFavoritesChange: (Media, Boolean) -> Unit,

    // Modifier
    modifier: Modifier = Modifier
)
{
    // Passed down to the list because toMediaViewerItem needs a Context to convert each Media.
    val context = LocalContext.current

    // The screen switches on presentationsMedias alone: an empty list shows the no-results panel
    // and any other list shows the LazyColumn.
    Scaffold(
        modifier = modifier,
        topBar = { PresentationsAppBar(onNavigateUp, onSelectBulkActions) },
        content = {
            if (state.presentationsMedias.isEmpty()) PresentationsScreenNoContent()
            else PresentationsScreenList(state, model, onMediaInFavoritesChange, onOptionsSelected, onOpenMedia, context)
        }
    )
}

@Composable
private fun PresentationsScreenNoContent() {
    // The title and description are fixed English strings, not taken from the localizer.
    ContentNoResults(
        iconResId = com.melnelix.ui.common.R.drawable.ic_presentation,
        title = "You haven’t created any presentations yet.",
        description = "You can use presentations to:\n- collect assets and share with buyers\n- share assets with your team\n- use them in demos and much more!\n\n Presentation creation is only available on desktop."
    )
}

@Composable
private fun PresentationsScreenList(
    state: PresentationsUiState,
    model: PresentationsViewModel,
    onMediaInFavoritesChange: (Media, Boolean) -> Unit,
    onOptionsSelected: (MediaViewerItem) -> Unit,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    context: Context
) {
    // Every media is one row in a single LazyColumn, so only the rows on screen are composed.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // A header item comes before the media rows, so row index 0 in the items block is the
        // second entry of the column.
        item {
            PresentationsScreenListItem(state)
        }

        // A tap on a row opens its media
        items(state.presentationsMedias.size) { index ->
            PresentationsMediaListItem(
                state.presentationsMedias, index, state, model,
                onOptionsSelected, onMediaInFavoritesChange, onOpenMedia, context
            )
        }
    }
}

/**
 * Shows the item count as "N items" on the left of a 40dp bar; with 3 medias it reads "3 items".
 */
@Composable
internal fun PresentationsFiltersBar(
    items: List<Media>
)
{
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "${items.size} items",
            modifier = Modifier
                .padding(start = 16.dp, top = 10.dp)
                .fillMaxHeight(),
            color = Color.White.copy(alpha = 0.5f),
            style = MaterialTheme.typography.body2,
        )
    }
}

/**
 * One list row: a thumbnail with an optional selection overlay, the name and a "Presentation"
 * caption in the middle, and favorite and options actions on the right.
 */
@Composable
internal fun PresentationsMediaItem(
    media: Media,
    isSelecting: Boolean,
    model: PresentationsViewModel,
    // Callbacks
    onMediaInFavoritesChange: (Boolean) -> Unit,
    onOptionsSelected: (MediaViewerItem) -> Unit,

    // Modifiers
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    Row(
        modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Box stacks its children, so the select icon is drawn centered over the 64x48dp cropped
        // thumbnail.
        Box(
            modifier = Modifier.size(width = 64.dp, height = 48.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = rememberAsyncImagePainter(media.thumbnailFileRecord),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )

            // Always called, but while not selecting it draws only an empty Box.
            PresentationsSelectIcon(isSelecting, media, model)
        }

        Spacer(Modifier.width(16.dp))

        // The weight makes the text column take all width left over after the thumbnail, the
        // spacers and the actions row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = media.name,
                color = Color.White,
                style = MaterialTheme.typography.h4,
            )
            Text(
                text = "Presentation",
                color = Color.White.copy(alpha = 0.25f),
                style = MaterialTheme.typography.body2,
            )
        }

        Spacer(Modifier.width(16.dp))

        // A null inFavorites counts as false, so the star shows unselected and a click sends true;
        // when it is true, a click sends false.
        ContentCardActionsRow(
            actions = listOf(
                FavoritesContentCardAction(
                    selected = media.inFavorites ?: false,
                    onClick = { onMediaInFavoritesChange(!(media.inFavorites ?: false)) }
                ),
                OptionsContentCardAction {
                    // Converted at click time with the row's context, so the options dialog gets
                    // the current Media values.
                    onOptionsSelected(media.toMediaViewerItem(context))
                }
            )
        )
    }
}

/**
 * Selection overlay for one thumbnail: filled with the check icon when the media's id is in
 * selectedMedias, outlined and transparent otherwise.
 */
@Composable
private fun PresentationsSelectIcon(
    isSelecting: Boolean,
    media: Media,
    model: PresentationsViewModel
) {
    // The early return comes before collectAsState, so rows that are not in selecting mode do not
    // subscribe to uiState.
    if (!isSelecting) { Box(modifier = Modifier) ; return }

    // Collects uiState here as well, so tapping the icon refreshes its filled state even though
    // the row was given only a flag.
    val uiState by model.uiState.collectAsState()

    val iconOutlinedId = com.melnelix.ui.common.R.drawable.ic_transparent
    val iconFilledId = com.melnelix.ui.common.R.drawable.ic_select
    // Selection is matched by media.id, the same key that the bulk actions look up in
    // selectedMedias.
    val isFilled = uiState.selectedMedias.contains(media.id)

    // Tapping calls model.selectMedia with this id; how it adds or removes the id is decided in
    // the view model.
    SelectableOutlinedIcon(
        iconResId = iconOutlinedId,
        selected = isFilled,
        modifier = Modifier.size(36.dp),
        selectedIconResId = iconFilledId,
        colors = SelectableIconDefaults.colors(
            borderColor = Color.White,
            selectedBorderColor = Color.White,
            selectedBackgroundColor = Color(0xFF54C771),
        ),
        borderWidth = 2.dp,
        iconSizeFraction = 0.45f,
        onClick = { model.selectMedia(media.id) }
    )
}

/**
 * Top bar for the screen: the back button calls onNavigateUp and the overflow button calls
 * onSelectBulkActions, which opens the MainActions dialog.
 */
@Composable
private fun PresentationsAppBar(
    onNavigateUp: () -> Unit,
    onSelectBulkActions: () -> Unit,
    // Modifiers
    modifier: Modifier = Modifier
) {
    AdrTopAppBar(
        modifier = modifier,
        navigationIcon = { NavigateUpIconButton(onNavigateUp) },
        title = { Text("Presentations") },
        actions = { OverflowMenuIconButton(onSelectBulkActions) },
        backgroundColor = Color.Black
    )
}
