/*
 * Shows a context-actions dialog listing every ItemDsrAction and maps the picked one to onActive
 * or onInactive. After either callback it also calls onDismissRequest, so choosing an action
 * always closes the dialog.
 */
package com.melnelix.ui.dsr.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.melnelix.ui.common.components.dialogs.ContextActionsDialog

@Composable
fun DsrActionsDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onActive: () -> Unit,
    onInactive: () -> Unit,
) {

    val actions = ItemDsrAction.values().toList()

    // Remembered against the three callbacks, so a new handler is built only when one of them
    // changes.
    val onAction = remember(onActive, onInactive, onDismissRequest) {
        { action: ItemDsrAction ->
            when (action) {
                ItemDsrAction.Active -> onActive()
                ItemDsrAction.Inactive -> onInactive()
            }
            onDismissRequest()
        }
    }

    ContextActionsDialog(
        modifier = modifier,
        actions = actions,
        onActionClick = onAction,
        onDismissRequest = onDismissRequest
    )
}
