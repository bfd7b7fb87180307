/*
 * Shows SSO configurations in a modal dialog and reports which one the user taps.
 * SsoConfigurationsDialog builds the list and ConfigurationItem draws each row; picks and
 * dismissals go straight to the caller's callbacks, so closing the dialog after a pick is the
 * caller's job.
 */
package com.melnelix.ui.auth.signin.sso

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.melnelix.ui.auth.signin.username.SsoConfigurationViewer

/**
 * The modifier is applied to the list inside the dialog, not to the dialog window.
 */
@Composable
fun SsoConfigurationsDialog(
    configurations: List<SsoConfigurationViewer>,
    onDismissRequest: () -> Unit,
    onSsoSelected: (SsoConfigurationViewer) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tapping outside does not dismiss, but a back press still calls onDismissRequest.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnClickOutside = false,
        ),
    ) {
        Surface {
            LazyColumn(
                modifier = modifier.padding(horizontal = 8.dp, vertical = 16.dp),
            ) {
                // The header item always precedes the rows, so it still shows when the list is
                // empty.
                item(content = ComposableSingletonsSsoConfigurationsDialog.header)
                items(
                    items = configurations,
                ) { ssoConfiguration ->
                    ConfigurationItem(
                        ssoConfiguration = ssoConfiguration,
                        modifier = Modifier.clickable { onSsoSelected(ssoConfiguration) },
                    )
                }
            }
        }
    }
}

@Composable
private fun ConfigurationItem(
    ssoConfiguration: SsoConfigurationViewer,
    modifier: Modifier = Modifier,
) {
    // The incoming click modifier comes first, so the whole 48dp row is clickable.
    Row(
        modifier = modifier
            .height(48.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight gives the name the row's free width, and long names are cut to one line with an
        // ellipsis.
        Text(
            text = ssoConfiguration.accountName,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
