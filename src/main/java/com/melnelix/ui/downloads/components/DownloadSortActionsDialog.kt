/*
 * Shows sort choices, by default every SortAction in declaration order, and passes the clicked one
 * to onSelect before dismissing.
 */
package com.melnelix.ui.downloads.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melnelix.ui.common.components.dialogs.ContextActionsDialog
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

@Composable
internal fun DownloadSortActionsDialog(
    modifier: Modifier = Modifier,
    list: List<ContextDialogAction> = SortAction.values().toList(),
    onDismissRequest: () -> Unit,
    onSelect: (SortAction) -> Unit,
) {
    ContextActionsDialog(
        actions = list,
        onDismissRequest = onDismissRequest,
        onActionClick = {
            onSelect(it as SortAction)

            onDismissRequest()
        },
        modifier = modifier
    )
}
