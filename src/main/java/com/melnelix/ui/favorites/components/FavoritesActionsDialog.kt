/*
 * Shows the favorites context-action dialog for whichever BulkAction or ItemAction entries the
 * caller passes, and routes each tap to the matching callback. Before drawing, it rewrites the
 * labels of the Select and item AddToBasket constants to match the selection and basket state,
 * then hands the list to ContextActionsDialog. Every tap, handled or not, ends by calling
 * onDismissRequest, so callers need not close the dialog themselves.
 */
package com.melnelix.ui.favorites.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.dialogs.ContextActionsDialog
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

@Composable
fun FavoritesActionsDialog(
    modifier: Modifier = Modifier,
    actions: List<ContextDialogAction>,
    onDismissRequest: () -> Unit,
    onAddToBasket: () -> Unit,
    onRemoveFromBasket: () -> Unit,
    onOpenAddToCollection: () -> Unit,
    onShare: () -> Unit,
    onSelect: () -> Unit,
    onDownload: () -> Unit,
    onClearFavorites: () -> Unit,
    onPrint: () -> Unit = {},
    onOpenIn: () -> Unit = {},
    onViewInfo: () -> Unit = {},
    selectingMedias: Boolean = false,
    mediaInBasket: Boolean?,
) {
    // The label is written onto the shared enum constant and is set again on each composition. If
    // actions holds no Select, find returns null and nothing changes.
    val selectAction = actions.find { it == BulkAction.Select }
    (selectAction as? BulkAction)?.labelResId =
        if (selectingMedias) {
            R.string.dialog_media_action_unselect
        } else {
            R.string.dialog_media_action_select
        }

    // A null mediaInBasket counts as not in the basket, so the add label is shown.
    val addToBasketAction = actions.find { it == ItemAction.AddToBasket }
    (addToBasketAction as? ItemAction)?.labelResId =
        if (mediaInBasket == true) {
            R.string.dialog_media_action_remove_from_basket
        } else {
            R.string.dialog_media_action_add_to_basket
        }

    ContextActionsDialog(
        actions = actions,
        onActionClick = { actionItem ->
            when (actionItem) {
                BulkAction.ShareNow, ItemAction.ShareNow -> onShare()
                BulkAction.AddToBasket -> onAddToBasket()
                BulkAction.AddToCollection, ItemAction.AddToCollection -> onOpenAddToCollection()
                BulkAction.Select -> onSelect()
                BulkAction.Download, ItemAction.Download -> onDownload()
                BulkAction.ClearFavorites -> onClearFavorites()
                ItemAction.ViewInfo -> onViewInfo()
                ItemAction.Print -> onPrint()
                ItemAction.OpenIn -> onOpenIn()
                ItemAction.AddToBasket -> {
                    if (mediaInBasket == true) {
                        onRemoveFromBasket()
                    } else {
                        onAddToBasket()
                    }
                }
            }
            onDismissRequest()
        },
        onDismissRequest = onDismissRequest,
        modifier = modifier,
    )
}
