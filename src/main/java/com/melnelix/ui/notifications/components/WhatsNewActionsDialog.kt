/*
 * Shows the caller's chosen actions in a context-actions dialog and sends a tapped action to its
 * callback. Dismissing without a tap runs only onDismissRequest.
 */
package com.melnelix.ui.notifications.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melnelix.ui.common.components.dialogs.ContextActionsDialog

@Composable
fun WhatsNewActionsDialog(
    modifier: Modifier = Modifier,
    actions: List<WhatsNewAction>,
    onMarkAsSeen: () -> Unit,
    onOpenAddToCollection: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    ContextActionsDialog(
        actions = actions,
        onActionClick = { action ->
            when (action) {
                // The action's callback runs first and onDismissRequest runs after it, so each tap
                // both performs the action and closes the dialog.
                WhatsNewAction.AddToCollection -> onOpenAddToCollection()
                WhatsNewAction.MarkAsSeen -> onMarkAsSeen()
            }
            onDismissRequest()
        },
        onDismissRequest = onDismissRequest,
        modifier = modifier,
    )
}
