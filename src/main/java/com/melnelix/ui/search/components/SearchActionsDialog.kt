/*
 * Shows the search screen's context action dialog: it trims the given actions to those that fit
 * the current state and routes each tapped action to one of the caller's callbacks. Selection mode
 * decides whether Select or Unselect is offered, and an empty media list drops Share. Every click,
 * matched or not, ends by calling onDismissRequest, so callers do not close the dialog themselves.
 */
package com.melnelix.ui.search.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melnelix.ui.common.components.dialogs.ContextActionsDialog
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

@Composable
fun SearchActionsDialog(
    modifier: Modifier = Modifier,
    mediasIds: List<Int>,
    actions: List<ContextDialogAction>,
    onDismissRequest: () -> Unit,
    onOpenAddToCollection: () -> Unit,
    onAddToBasket: () -> Unit,
    onSelect: () -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit,
    selectingMedias: Boolean = false
) {
    // A new mutable copy, so the removals below never change the caller's list; remove drops only
    // the first matching entry.
    val filterActions = actions.toMutableList()

    // At most one of the two toggle entries stays: Select is hidden while selecting, Unselect
    // while not.
    if (selectingMedias) {
        filterActions.remove(SearchAction.Select)
    } else {
        filterActions.remove(SearchAction.Unselect)
    }

    // With no media ids, for example an empty list, Share is not offered.
    if (mediasIds.isEmpty()) {
        filterActions.remove(SearchAction.Share)
    }

    ContextActionsDialog(
        actions = filterActions,
        onActionClick = {
            when (it) {
                // Item-level and screen-level action sets can be mixed in one list; actions
                // matched by no branch only dismiss.
                ItemSearchAction.Download -> {
                    onDownload()
                }
                // Both toggle entries share one callback, which decides the direction itself.
                SearchAction.Select, SearchAction.Unselect -> {
                    onSelect()
                }
                SearchAction.Download -> {
                    onDownload()
                }
                SearchAction.Share, ItemSearchAction.ShareNow -> {
                    onShare()
                }
                SearchAction.AddToCollection, ItemSearchAction.AddToCollection -> {
                    onOpenAddToCollection()
                }
                SearchAction.AddToBasket -> {
                    onAddToBasket()
                }
            }
            onDismissRequest()
        },
        onDismissRequest = onDismissRequest,
        modifier = modifier
    )
}
