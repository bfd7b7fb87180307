/*
 * Renders the basket's context menu. It takes the caller's action list, drops entries that do not
 * fit the current state, and passes the rest to ContextActionsDialog. A click is routed by action
 * value to the matching callback. Every click then calls onDismissRequest, so callbacks need not
 * close the dialog themselves.
 */
package com.melnelix.ui.basket.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.melnelix.ui.basket.BasketViewModel
import com.melnelix.ui.common.components.dialogs.ContextActionsDialog
import com.melnelix.ui.common.components.dialogs.ContextDialogAction
import com.melnelix.ui.common.components.dialogs.media.MediaAction

@Composable
fun BasketActionsDialog(
    modifier: Modifier = Modifier,
    mediasIds: List<Int>,
    viewModel: BasketViewModel,
    actions: List<ContextDialogAction>,
    onDismissRequest: () -> Unit,
    onClearBasket: () -> Unit,
    onBuildDsr: () -> Unit,
    onOpenAddToCollection: () -> Unit,
    onRemove: () -> Unit,
    onSelect: () -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit,
    onPrint: () -> Unit = {},
    onOpenIn: () -> Unit = {},
    onViewInfo: () -> Unit = {},
    selectingMedias: Boolean = false
) {
    // When isMediasInFavorites returns true, AddToFavorites is the entry dropped below; otherwise
    // RemoveFromFavorites is dropped, so at most one favorites entry stays.
    val favoriteAction = if (viewModel.isMediasInFavorites(mediasIds)) MediaAction.AddToFavorites
    else MediaAction.RemoveFromFavorites
    // Works on a copy, so the caller's list is left unchanged; each remove drops only the first
    // matching entry.
    val finalActions = actions.toMutableList().apply {
        if (selectingMedias) remove(BasketAction.Select)
        else remove(BasketAction.Unselect)
        if (mediasIds.isEmpty()) remove(BasketAction.Share)
        remove(favoriteAction)
    }

    ContextActionsDialog(
        actions = finalActions,
        onActionClick = remember(
            onViewInfo,
            onPrint,
            onOpenIn,
            onDownload,
            onRemove,
            onBuildDsr,
            onSelect,
            onClearBasket,
            onShare,
            onOpenAddToCollection,
            onDismissRequest
        ) {
            { action: ContextDialogAction ->
                when (action) {
                    ItemBasketAction.Download -> {
                        onDownload()
                    }
                    ItemBasketAction.ViewInfo -> {
                        onViewInfo()
                    }
                    ItemBasketAction.Print -> {
                        onPrint()
                    }
                    ItemBasketAction.OpenIn -> {
                        onOpenIn()
                    }
                    ItemBasketAction.Remove -> {
                        onRemove()
                    }
                    BasketAction.BuildDsr -> {
                        onBuildDsr()
                    }
                    // Both selection entries call the same handler; which of the two appears was
                    // decided by selectingMedias above.
                    BasketAction.Select, BasketAction.Unselect -> {
                        onSelect()
                    }
                    ItemBasketAction.ShareNow, BasketAction.Share -> {
                        onShare()
                    }
                    BasketAction.AddToCollection, ItemBasketAction.AddToCollection -> {
                        onOpenAddToCollection()
                    }
                    BasketAction.ClearBasket -> {
                        onClearBasket()
                    }
                }
                // Runs after any branch, including actions with no branch here, so every click
                // closes the dialog.
                onDismissRequest()
            }
        },
        onDismissRequest = onDismissRequest,
        modifier = modifier
    )
}
