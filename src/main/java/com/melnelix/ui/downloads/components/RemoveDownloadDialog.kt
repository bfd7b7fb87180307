/*
 * Asks the user to confirm removing a download and passes the choice to the caller through two
 * callbacks; the dialog stays on screen until the caller stops composing it.
 */
package com.melnelix.ui.downloads.components

import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnelix.ui.common.R

@Composable
internal fun RemoveDownloadDialog(
    onYes: () -> Unit,
    onCancel: () -> Unit,
) {
    // Dismiss requests are ignored, so back presses and taps outside the dialog do not close it;
    // only the two buttons report a decision.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            Button(
                onClick = { onYes() },
            ) {
                Text(text = stringResource(id = R.string.downloads_remove_confirm_yes))
            }
        },
        dismissButton = {
            Button(
                onClick = { onCancel() },
            ) {
                Text(text = stringResource(id = R.string.downloads_remove_confirm_no))
            }
        },
        title = {
            Text(text = stringResource(id = R.string.downloads_remove_confirm_message))
        }
    )
}
