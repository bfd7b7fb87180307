package com.melnelix.ui.collections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.Media
import com.melnelix.domain.models.medias
import com.melnelix.ui.collections.util.CollectionViewer
import com.melnelix.ui.collections.util.toCollectionViewer
import com.melnelix.ui.common.util.LocalLocalizer
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.getHiltViewModelFactory
import com.melnelix.ui.common.util.snackbar.LocalSnackbarHostState
import com.melnelix.ui.common.util.snackbar.showMediaAddedToFavoritesSnackbar
import com.melnelix.ui.common.util.toMediaViewerItem
import dev.olshevski.navigation.reimagined.NavBackHandler
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.replaceAll
import dev.olshevski.navigation.reimagined.rememberNavController
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * The screen root composable for the Collections section.
 *
 * @param onOpenNavigationDrawer Callback invoked when the navigation drawer should be opened.
 * @param onOpenContentItem Callback invoked when a [ContentItem] is opened.
 * @param onOpenAddToCollection Callback invoked with the IDs of the medias that should be added to a collection.
 * @param onOpenCreateNewCollection Callback invoked when the user wants to create a new collection.
 * @param onOpenEditCollectionDetails Callback invoked when the user wants to edit a collection.
 * @param onOpenCollectionInfo Callback invoked when information about a [CollectionViewer] should be shown.
 * @param onOpenShareDialog Callback invoked when the share dialog should be opened.
 * @param onShareMedias Callback invoked when the medias with the specified IDs should be shared.
 * @param onDownloadMedias Callback invoked when the user wants to download the specified medias.
 * @param onOpenInMedia Callback invoked when the user wants to open a [MediaViewerItem] in a media app.
 * @param onOpenMediaInfo Callback invoked when the user wants to see information about a [MediaViewerItem].
 * @param modifier A [Modifier] for this composable.
 * @param collectionId The [UUID] of the collection to open initially, or null to start at the collections list.
 */
@Composable
fun CollectionsUiRoot(
    onOpenNavigationDrawer: () -> Unit,
    onOpenContentItem: (item: ContentItem) -> Unit,
    onOpenAddToCollection: (selectedIds: List<Int>) -> Unit,
    onOpenCreateNewCollection: () -> Unit,
    onOpenEditCollectionDetails: (collectionId: UUID) -> Unit,
    onOpenCollectionInfo: (collection: CollectionViewer) -> Unit,
    onOpenShareDialog: (mediaIds: List<UUID>) -> Unit,
    onShareMedias: (mediaIds: List<Int>) -> Unit,
    onDownloadMedias: (mediaViewerItems: List<MediaViewerItem>) -> Unit,
    onOpenInMedia: (mediaViewerItem: MediaViewerItem) -> Unit,
    onOpenMediaInfo: (mediaViewerItem: MediaViewerItem) -> Unit,
    modifier: Modifier = Modifier,
    collectionId: UUID? = null,
) {
    // Throws IllegalStateException with this message when no owner is provided, so the ViewModel
    // below is always scoped to a real store owner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Scoped to the same owner, so every call with that owner gets one shared ViewModel instance,
    // built through the Hilt factory.
    val viewModel: CollectionsUiRootViewModel =
        viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = getHiltViewModelFactory(viewModelStoreOwner),
        )
    // Each new state from the ViewModel triggers a recomposition of the screens below.
    val uiState by viewModel.uiState.collectAsState()
    val snackBarHostState = LocalSnackbarHostState.current
    val localizer = LocalLocalizer.current
    // Favorites updates and the snackbar both suspend, so they run in this scope, which is
    // cancelled when this composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // A non-null collectionId opens that collection's view first; null starts at the collections
    // list.
    CollectionsUiRoot(
        uiState = uiState,
        viewModel = viewModel,
        onOpenNavigationDrawer = onOpenNavigationDrawer,
        onOpenMediaInfo = onOpenMediaInfo,
        onShareMedias = onShareMedias,
        onOpenInMedia = onOpenInMedia,
        onOpenContentItem = onOpenContentItem,
        onOpenAddToCollection = onOpenAddToCollection,
        onOpenCreateNewCollection = onOpenCreateNewCollection,
        onOpenEditCollectionDetails = onOpenEditCollectionDetails,
        onOpenCollectionInfo = onOpenCollectionInfo,
        onMediaInFavoritesChange = { media: Media, inFavorites: Boolean ->
            coroutineScope.launch {
                // Use the ViewModel to update that this is in the Favorites collection.
                val hasUpdatedFavoritesStatus =
                    viewModel.updateMediaInFavorites(media.id, inFavorites)

                // Show a "media added to Favorites collection" SnackBar that allows
                // the user to undo their decision to add it to Favorites, if the update was
                // successful and it was added, rather than removed.
                if (inFavorites && hasUpdatedFavoritesStatus) {
                    // Only shown when a media was added and the update succeeded; removals and
                    // failed updates show no snackbar.
                    snackBarHostState.showMediaAddedToFavoritesSnackbar(media, localizer) {
                        // Undo removes the media from Favorites again; its result is not checked.
                        viewModel.updateMediaInFavorites(media.id, false)
                    }
                }
            }
        },
        onOpenShareDialog = onOpenShareDialog,
        onDownloadMedias = onDownloadMedias,
        modifier = modifier,
        startDestination = collectionId?.let { CollectionsRouting.View(it) } ?: CollectionsRouting.List,
    )
}

/**
 * Renders the Collections navigation host and its dialog host for the given [uiState].
 *
 * @param uiState The [CollectionsUiState] holding the local and shared collections.
 * @param viewModel The [CollectionsUiRootViewModel] used to modify collections.
 * @param onOpenNavigationDrawer Callback invoked when the navigation drawer should be opened.
 * @param onOpenMediaInfo Callback invoked when information about a [MediaViewerItem] should be shown.
 * @param onShareMedias Callback invoked when the medias with the specified IDs should be shared.
 * @param onOpenInMedia Callback invoked when a [MediaViewerItem] should be opened in a media app.
 * @param onOpenContentItem Callback invoked when a [ContentItem] is opened.
 * @param onOpenAddToCollection Callback invoked with the IDs of the medias that should be added to a collection.
 * @param onOpenCreateNewCollection Callback invoked when the user wants to create a new collection.
 * @param onOpenEditCollectionDetails Callback invoked when a user wants to edit the details of a collection.
 * @param onOpenCollectionInfo Callback invoked when information about a [CollectionViewer] should be shown.
 * @param onMediaInFavoritesChange Callback invoked when a [Media] should be added to or removed from Favorites.
 * @param onOpenShareDialog Callback invoked when the share dialog should be opened.
 * @param onDownloadMedias Callback invoked when the specified medias should be downloaded.
 * @param modifier A [Modifier] for this composable.
 * @param startDestination The [CollectionsRouting] that indicates which screen is shown first.
 */
@Composable
private fun CollectionsUiRoot(
    uiState: CollectionsUiState,
    viewModel: CollectionsUiRootViewModel,
    onOpenNavigationDrawer: () -> Unit,
    onOpenMediaInfo: (MediaViewerItem) -> Unit,
    onShareMedias: (List<Int>) -> Unit,
    onOpenInMedia: (MediaViewerItem) -> Unit,
    onOpenContentItem: (ContentItem) -> Unit,
    onOpenAddToCollection: (List<Int>) -> Unit,
    onOpenCreateNewCollection: () -> Unit,
    onOpenEditCollectionDetails: (collectionId: UUID) -> Unit,
    onOpenCollectionInfo: (CollectionViewer) -> Unit,
    onMediaInFavoritesChange: (media: Media, inFavorites: Boolean) -> Unit,
    onOpenShareDialog: (List<UUID>) -> Unit,
    onDownloadMedias: (List<MediaViewerItem>) -> Unit,
    modifier: Modifier = Modifier,
    startDestination: CollectionsRouting = CollectionsRouting.List,
) {
    val navController = rememberNavController(startDestination)
    // Starts with an empty back stack, so no dialog is shown until a navigate call pushes one.
    val dialogController = rememberNavController(emptyList<CollectionsDialogRouting>())
    val coroutineScope = rememberCoroutineScope()
    // System back pops only the screen stack; the dialog stack is not handled here.
    NavBackHandler(navController)
    // Needed to turn medias into MediaViewerItems for download and media info.
    val context = LocalContext.current
    // The lambdas are remembered with dialogController as the key, so the same instances are
    // passed on every recomposition. Each one opens a dialog for a single media or a single
    // collection.
    CollectionsNavHost(
        navController,
        uiState.localCollections,
        uiState.sharedCollections,
        onOpenNavigationDrawer,
        onOpenContentItem,
        remember(dialogController) {
            { collectionId: UUID, mediaViewerItem: MediaViewerItem ->
                dialogController.navigate(
                    CollectionsDialogRouting.MediaActions(collectionId, listOf(mediaViewerItem)),
                )
            }
        },
        remember(dialogController) {
            { collectionId: UUID, isShared: Boolean ->
                dialogController.navigate(CollectionsDialogRouting.CollectionActions(listOf(collectionId), isShared))
            }
        },
        onOpenCreateNewCollection,
        onMediaInFavoritesChange,
        onDownloadMedias,
        modifier,
    )

    // These lookups use first, which throws if the id is not in localCollections. Shared
    // collections are searched only for collection info. When a collection's medias are null, the
    // add, download and info callbacks are not invoked.
    CollectionsDialogHost(
        dialogController,
        onOpenAddToCollection,
        { id: UUID ->
            uiState.localCollections.first { it.id == id }.medias?.map { it.id }
                ?.let { onOpenAddToCollection(it) }
        },
        onOpenEditCollectionDetails,
        { collectionId: UUID, mediaId: Int ->
            coroutineScope.launch {
                // False removes the media from this one collection.
                viewModel.updateMediaInCollections(collectionId, mediaId, false)
            }
        },
        { uuid: UUID ->
            navController.replaceAll(CollectionsRouting.List)
            // Replaces the back stack with the list first so the removed collection's view is no
            // longer on it. The id must belong to a local collection, or first throws.
            viewModel.removeCollection(uiState.localCollections.first { it.id == uuid })
        },
        onOpenShareDialog,
        { id: UUID ->
            uiState.localCollections.first { it.id == id }.medias?.map { it.toMediaViewerItem(context) }
                ?.let { onDownloadMedias(it) }
        },
        onOpenInMedia,
        { collectionId: UUID, mediaId: Int ->
            uiState.localCollections.first { it.id == collectionId }.medias?.first { it.id == mediaId }
                ?.let { onOpenMediaInfo(it.toMediaViewerItem(context)) }
        },
        onShareMedias,
        onOpenCollectionInfo = { uuid: UUID ->
            // Collection info is available for both local and shared collections.
            val collection = (uiState.localCollections + uiState.sharedCollections).first { it.id == uuid }
            onOpenCollectionInfo(collection.toCollectionViewer())
        },
    )
}
