/*
 * Shows the shared context actions dialog for one or many media items. It first trims the given
 * actions to fit the current basket, favorites and selection state, then routes each click to its
 * callback. Entries from both ItemAction and BulkAction are handled, since same-named values in
 * the two enums are distinct. Every click also dismisses the dialog.
 */
package com.melnelix.ui.presentations.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.melnelix.ui.common.components.dialogs.ContextActionsDialog
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

@Composable
fun PresentationsActionsDialog(
    modifier : Modifier = Modifier,
    actions: List<ContextDialogAction>,
    onDismissRequest : () -> Unit,
    onAddToBasket: () -> Unit,
    onRemoveFromBasket: () -> Unit,
    onOpenAddToCollection: () -> Unit,
    onAddToFavorites: () -> Unit,
    onRemoveFromFavorites: () -> Unit,
    onShare: () -> Unit,
    onSelect: () -> Unit,
    onDownload: () -> Unit,
    onPrint: () -> Unit,
    onOpenIn: () -> Unit,
    onViewInfo: () -> Unit,
    mediaInBasket: Boolean?,
    mediaInFavorites: Boolean?,
    selectingMedias: Boolean = false
) {

    // Works on a copy so the caller's list is left untouched. Each remove drops the first equal
    // element and does nothing if that action was never passed in.
    val actionsList = actions.toMutableList() 

    // A null state counts as false, so when mediaInBasket is null AddToBasket stays and
    // RemoveFromBasket is removed; the favorites check below works the same way.
    if (mediaInBasket == true) {
        actionsList.remove(element = ItemAction.AddToBasket)
        actionsList.remove(element = BulkAction.AddToBasket)
    } else {
        actionsList.remove(element = ItemAction.RemoveFromBasket)
        actionsList.remove(element = BulkAction.RemoveFromBasket)
    }

    if (mediaInFavorites == true) {
        actionsList.remove(element = ItemAction.AddToFavorites)
        actionsList.remove(element = BulkAction.AddToFavorites)
    } else {
        actionsList.remove(element = ItemAction.RemoveFromFavorites)
        actionsList.remove(element = BulkAction.RemoveFromFavorites)
    }

    // While selecting, Select is removed so that Unselect is offered; otherwise Unselect is
    // removed.
    if (selectingMedias) {
        actionsList.remove(element = BulkAction.Select)
    } else {
        actionsList.remove(element = BulkAction.Unselect)
    }

    // Keyed on every callback the lambda calls, so it is rebuilt when any of them changes rather
    // than keeping a stale reference.
    val onActionClick = remember(
        onShare,
        onOpenAddToCollection,
        onDownload,
        onSelect,
        onAddToBasket,
        onAddToFavorites,
        onRemoveFromBasket,
        onRemoveFromFavorites,
        onViewInfo,
        onPrint,
        onOpenIn,
        onDismissRequest
    ) {
        { actionItem: ContextDialogAction ->
            when {
                actionItem == BulkAction.ShareNow || actionItem == ItemAction.ShareNow -> onShare()
                actionItem == BulkAction.AddToCollection || actionItem == ItemAction.AddToCollection -> onOpenAddToCollection()
                actionItem == BulkAction.Download || actionItem == ItemAction.Download -> onDownload()
                // Both selection entries call the same onSelect.
                actionItem == BulkAction.Select || actionItem == BulkAction.Unselect  -> onSelect()
                actionItem == ItemAction.AddToBasket || actionItem == BulkAction.AddToBasket -> onAddToBasket()
                actionItem == ItemAction.AddToFavorites || actionItem == BulkAction.AddToFavorites -> onAddToFavorites()
                actionItem == ItemAction.RemoveFromBasket || actionItem == BulkAction.RemoveFromBasket -> onRemoveFromBasket()
                actionItem == ItemAction.RemoveFromFavorites || actionItem == BulkAction.RemoveFromFavorites -> onRemoveFromFavorites()
                actionItem == ItemAction.ViewInfo -> onViewInfo()
                actionItem == ItemAction.Print -> onPrint()
                actionItem == ItemAction.OpenIn -> onOpenIn()
            }

            // Runs after whichever branch matched, and also when none matched, so each click
            // closes the dialog.
            onDismissRequest()
        }
    }

    // Receives the filtered list rather than the original actions.
    ContextActionsDialog(
        actions = actionsList,
        onActionClick = onActionClick,
        onDismissRequest = onDismissRequest,
        modifier = modifier
    )
}
