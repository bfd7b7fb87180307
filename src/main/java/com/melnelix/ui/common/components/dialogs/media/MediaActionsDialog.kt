/*
 * Shows a context dialog of actions for a set of media ids, trimming the action list by basket and
 * favorites state, by the permission flags and by whether any ids are given. Basket and favorites
 * changes go through MediaActionsViewModel, which is given the current ids in an effect. Every
 * other action is forwarded to a caller callback. After a handled click the dialog requests its
 * own dismissal, except for Share and action types it does not know.
 */
package com.melnelix.ui.common.components.dialogs.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.melnelix.ui.common.components.dialogs.ContextActionsDialog
import com.melnelix.ui.common.components.dialogs.ContextDialogAction
import com.melnelix.ui.common.util.hiltViewModel

/**
 * Dialog to show actions on medias
 *
 * @param mediaIds           mediaIds for actions
 * @param onDismissRequest   callback to be called when dialog want to be closed
 * @param modifier           modifier used for paddings and sizings
 * @param actions            list of content actions
 * @param onSelectMedia      callback to be called when user want to select 1 media
 * @param onOpenAddToCollection callback to be called on add media to collection button click
 * @param onShare            callback to be called with list of media identifiers when user want to
 *                           share 1 media or all checked medias
 */
@Composable
fun MediaActionsDialog(
    mediaIds: List<Int>,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    actions: List<ContextDialogAction> = MediaAction.values().toList(),
    canShare: Boolean = false,
    canDownload: Boolean = false,
    canPrint: Boolean = false,
    canAddToPresentation: Boolean = false,
    onSelectMedia: (() -> Unit)? = null,
    onOpenAddToCollection: () -> Unit = {},
    onRemoveMediaFromCollection: () -> Unit = {},
    onOpenMediaInfo: () -> Unit = {},
    onShare: (mediaIds: List<Int>) -> Unit = {},
    onDownload: () -> Unit = {},
    onPrint: () -> Unit = {},
    onOpenIn: () -> Unit = {},
) {
    val viewModel: MediaActionsViewModel = hiltViewModel()

    // This pushes the ids to the view model whenever the list changes. The basket and favorites
    // calls in the click handler take no ids, unlike the two queries below.
    LaunchedEffect(mediaIds) {
        viewModel.updateMediaIds(mediaIds)
    }

    val mediasInBasket = viewModel.isMediasInBasket(mediaIds)
    val mediasInFavorites = viewModel.isMediasInFavorites(mediaIds)

    // The list is copied so that removals leave the caller's list untouched. Each remove drops one
    // matching entry and does nothing when the action is absent.
    val actionsList = actions.toMutableList()
    // Only the opposite of the current state is kept: ids already in the basket lose AddToBasket
    // and keep RemoveFromBasket. For example, ids [5] that are in the basket but not in favorites
    // end up with RemoveFromBasket and AddToFavorites.
    val selectedAction = if (mediasInBasket) {
        MediaAction.AddToBasket
    } else {
        MediaAction.RemoveFromBasket
    }
    actionsList.remove(selectedAction)
    val selectedPopularityAction = if (mediasInFavorites) {
        MediaAction.AddToFavorites
    } else {
        MediaAction.RemoveFromFavorites
    }
    actionsList.remove(selectedPopularityAction)
    // With no ids, every per-media entry is removed, leaving only Select, Share, Print and any
    // non-MediaAction entries, subject to the flag checks below.
    if (mediaIds.isEmpty()) {
        actionsList.remove(MediaAction.AddToBasket)
        actionsList.remove(MediaAction.RemoveFromBasket)
        actionsList.remove(MediaAction.AddToFavorites)
        actionsList.remove(MediaAction.RemoveFromFavorites)
        actionsList.remove(MediaAction.AddToCollection)
        actionsList.remove(MediaAction.ViewInfo)
        actionsList.remove(MediaAction.Download)
        actionsList.remove(MediaAction.OpenIn)
    }
    if (!canShare) {
        actionsList.remove(MediaAction.Share)
    }
    if (!canDownload) {
        actionsList.remove(MediaAction.Download)
    }
    if (!canPrint) {
        actionsList.remove(MediaAction.Print)
    }
    // Select is offered only when a callback exists, so the entry is never shown without a handler
    // to run.
    if (onSelectMedia == null) {
        actionsList.remove(MediaAction.Select)
    }

    ContextActionsDialog(
        actions = actionsList,
        onActionClick = {
            when (it) {
                MediaAction.AddToBasket -> {
                    viewModel.addToBasket()
                }
                MediaAction.RemoveFromBasket -> {
                    viewModel.removeFromBasket()
                }
                MediaAction.Select -> {
                    onSelectMedia?.invoke()
                }
                MediaAction.AddToCollection -> {
                    onOpenAddToCollection()
                }
                // Share hands the ids to the caller and returns early, so this handler does not
                // dismiss the dialog.
                MediaAction.Share -> {
                    onShare(mediaIds)
                    return@ContextActionsDialog
                }

                MediaAction.Download -> {
                    onDownload()
                }

                MediaAction.ViewInfo -> {
                    onOpenMediaInfo()
                }

                MediaAction.AddToFavorites -> {
                    viewModel.addToFavorites()
                }
                MediaAction.RemoveFromFavorites -> {
                    viewModel.removeFromFavorites()
                }
                MediaAction.Print -> {
                    onPrint()
                }

                MediaAction.OpenIn -> {
                    onOpenIn()
                }

                // This case can be reached because actions is typed as ContextDialogAction, so
                // callers may mix collection actions into the list.
                CollectionMediaAction.RemoveFromCollection -> {
                    onRemoveMediaFromCollection()
                }

                else -> {
                    // Any other action type is ignored, and the dialog stays open.
                    return@ContextActionsDialog
                }
            }

            onDismissRequest()
        },
        onDismissRequest = onDismissRequest,
        modifier = modifier
    )
}
