/*
 * Shows a context-actions dialog offering the two download options and sends the chosen one to its
 * matching callback.
 */
package com.melnelix.ui.profile.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melnelix.ui.common.components.dialogs.ContextActionsDialog

@Composable
fun DownloadOptionsDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onDownloadAsIgo: () -> Unit,
    onDownloadAll: () -> Unit
) {
    // Actions are listed in Options declaration order, and the dialog closes itself through
    // onDismissRequest after the chosen callback runs, so callers need not dismiss it.
    ContextActionsDialog(
        actions = Options.values().toList(),
        onActionClick = { actionItem ->
            when (actionItem) {
                Options.DownloadAsIgo -> onDownloadAsIgo()
                Options.DownloadAll -> onDownloadAll()
            }
            onDismissRequest()
        },
        modifier = modifier,
        onDismissRequest = onDismissRequest
    )
}
