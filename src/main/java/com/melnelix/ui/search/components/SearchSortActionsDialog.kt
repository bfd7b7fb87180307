/*
 * Shows a context dialog of sort choices, by default every SortAction in declaration order, and
 * passes the tapped one to onSelect before asking for dismissal.
 */
package com.melnelix.ui.search.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melnelix.ui.common.components.dialogs.ContextActionsDialog
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

@Composable
fun SearchSortDialog(
    modifier: Modifier = Modifier,
    actions: List<ContextDialogAction> = SortAction.values().toList(),
    onDismissRequest: () -> Unit,
    onSelect: (SortAction) -> Unit
) {
    // The cast requires every entry in actions to be a SortAction; any other ContextDialogAction
    // throws ClassCastException.
    ContextActionsDialog(
        actions = actions,
        onActionClick = {
            onSelect(it as SortAction)
            onDismissRequest()
        },
        onDismissRequest = onDismissRequest,
        modifier = modifier
    )
}
