/*
 * Shows the dialogs for the collections screen. A DialogNavHost driven by the caller's controller
 * picks a media-actions dialog or a collection-actions dialog from the current routing
 * destination, and passes each user choice to a callback the caller supplies. Both dialogs close
 * by popping the same controller, so the caller opens a dialog by navigating that controller and
 * never closes it directly. Any other destination draws nothing.
 */
package com.melnelix.ui.collections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.melnelix.ui.common.components.dialogs.ContextDialogAction
import com.melnelix.ui.common.components.dialogs.collections.CollectionActionsDialog
import com.melnelix.ui.common.components.dialogs.media.CollectionMediaAction
import com.melnelix.ui.common.components.dialogs.media.MediaAction
import com.melnelix.ui.common.components.dialogs.media.MediaActionsDialog
import com.melnelix.ui.common.util.MediaViewerItem
import dev.olshevski.navigation.reimagined.DialogNavHost
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop
import java.util.UUID

// All media actions, with "remove from collection" inserted at position 4
private val CollectionMediaActions =
    mutableListOf<ContextDialogAction>().apply {
        addAll(MediaAction.values())
        // The insert needs MediaAction to have at least four values; with fewer, add(4, ...) would
        // throw when this list is first built.
        add(4, CollectionMediaAction.RemoveFromCollection)
    }

@Composable
fun CollectionsDialogHost(
    dialogController: NavController<CollectionsDialogRouting>,
    onOpenAddToCollection: (List<Int>) -> Unit,
    onAddCollectionToCollection: (UUID) -> Unit,
    onOpenEditCollectionDetails: (UUID) -> Unit,
    onRemoveMediaFromCollection: (UUID, Int) -> Unit,
    onRemoveCollection: (UUID) -> Unit,
    onOpenShareDialog: (List<UUID>) -> Unit,
    onDownloadMedias: (UUID) -> Unit,
    onOpenInMedia: (MediaViewerItem) -> Unit,
    onOpenMediaInfo: (UUID, Int) -> Unit,
    onShareMedias: (List<Int>) -> Unit,
    modifier: Modifier = Modifier,
    onOpenCollectionInfo: (UUID) -> Unit = {},
) {
    // Each dialog is composed only while its destination is on top of dialogController's back
    // stack.
    DialogNavHost<CollectionsDialogRouting>(
        controller = dialogController,
    ) { dialogs ->
        when (dialogs) {
            is CollectionsDialogRouting.MediaActions -> {
                // first() throws on an empty list, so MediaActions must carry at least one media.
                // The download, share, print and presentation flags come from this first item only
                // and apply to the whole selection.
                val firstMediaItem = dialogs.medias.first()
                val mediaIds = dialogs.medias.map { it.mediaId }
                // Keyed on the controller, so recompositions reuse the same dismiss lambda until
                // the controller instance changes.
                val onDismiss: () -> Unit =
                    remember(dialogController) {
                        { dialogController.pop() }
                    }
                // toList() passes a copy of the shared list. Removing and opening info use only
                // the first id, so with ids [7, 9] only 7 is affected, while add-to-collection and
                // share receive both.
                MediaActionsDialog(
                    modifier = modifier,
                    mediaIds = mediaIds,
                    actions = CollectionMediaActions.toList(),
                    onDismissRequest = onDismiss,
                    canDownload = firstMediaItem.download,
                    canShare = firstMediaItem.share,
                    canPrint = firstMediaItem.print,
                    canAddToPresentation = firstMediaItem.addToPresentation,
                    onOpenIn = { onOpenInMedia(firstMediaItem) },
                    onOpenAddToCollection = { onOpenAddToCollection(mediaIds) },
                    onRemoveMediaFromCollection =
                        { onRemoveMediaFromCollection(dialogs.collectionId, mediaIds.first()) },
                    onOpenMediaInfo = { onOpenMediaInfo(dialogs.collectionId, mediaIds.first()) },
                    onShare = onShareMedias,
                )
            }

            is CollectionsDialogRouting.CollectionActions -> {
                val onDismiss: () -> Unit =
                    remember(dialogController) {
                        { dialogController.pop() }
                    }
                // The actions get the routed ids and the editable flag. With no
                // onOpenCollectionInfo given, the info action does nothing.
                CollectionActionsDialog(
                    modifier = modifier,
                    collectionIds = dialogs.collectionIds,
                    isEditable = dialogs.isEditable,
                    onDismissRequest = onDismiss,
                    onOpenCollectionInfo = onOpenCollectionInfo,
                    onAddCollectionToCollection = onAddCollectionToCollection,
                    onOpenEditCollectionDetails = onOpenEditCollectionDetails,
                    onRemoveCollection = onRemoveCollection,
                    onDownload = onDownloadMedias,
                    onOpenShareDialog = onOpenShareDialog,
                )
            }

            else -> {}
        }
    }
}
