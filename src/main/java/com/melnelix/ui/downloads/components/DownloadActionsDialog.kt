/*
 * Shows a context dialog of download actions and routes each click to one of the caller's
 * callbacks, with bulk and per-item constants of the same meaning sharing a branch. Most branches
 * end by calling onDismissRequest, so the dialog closes after acting, but removing a download
 * returns early and skips that dismissal.
 */
package com.melnelix.ui.downloads.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melnelix.ui.common.components.dialogs.ContextActionsDialog
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

@Composable
fun DownloadActionsDialog(
    modifier: Modifier = Modifier,
    actions: List<ContextDialogAction>,
    onDismissRequest: () -> Unit,
    onAddToBasket: () -> Unit,
    onRemoveFromBasket: () -> Unit,
    onOpenAddToCollection: () -> Unit,
    onShare: () -> Unit,
    onSelect: () -> Unit,
    onDownload: () -> Unit,
    onRemoveDownload: () -> Unit,
    onClearDownloads: () -> Unit,
    selectingMedias: Boolean = false,
    mediaInBasket: Boolean?,
    mediaDownloaded: Boolean?,
) {
    // Copies the list so the caller's stays untouched, then drops whichever of Select or Unselect
    // does not apply: in selection mode only Unselect remains, otherwise only Select.
    val list = actions.toMutableList().apply {
        if (selectingMedias) remove(BulkAction.Select) else remove(BulkAction.Unselect)
    }

    ContextActionsDialog(
        actions = list,
        onDismissRequest = onDismissRequest,
        onActionClick = { action ->
            if (
                action == BulkAction.ShareNow
                || action == ItemAction.ShareNow
            ) {
                onShare()
            } else if (action == BulkAction.AddToBasket) {
                onAddToBasket()
            } else if (
                action == BulkAction.AddToCollection
                || action == ItemAction.AddToCollection
            ) {
                onOpenAddToCollection()
            } else if (action == BulkAction.Select || action == BulkAction.Unselect) {
                onSelect()
            } else if (action == BulkAction.ClearDownloads) {
                onClearDownloads()
            } else if (
                action == BulkAction.Download
                || action == ItemAction.Download
            ) {
                // The flag is nullable, and only true turns Download into a removal; null or false
                // starts a download.
                if (mediaDownloaded == true) {
                    onRemoveDownload()
                    return@ContextActionsDialog
                } else onDownload()
            } else if (action == ItemAction.AddToBasket) {
                // Works as a toggle: when mediaInBasket is true the media leaves the basket, and
                // null or false adds it.
                if (mediaInBasket == true) onRemoveFromBasket() else onAddToBasket()
            } else if (action == ItemAction.RemoveDownload) {
                onRemoveDownload()
                return@ContextActionsDialog
            }
            onDismissRequest()
        },
        modifier = modifier
    )
}
