/*
 * Chooses how the home screen draws a snackbar. Visuals of type SnackbarWithIconVisuals go to
 * SnackbarWithIcon, and all other visuals use a Material 3 Snackbar with theme colours.
 */
package com.melnelix.adr.ui.app.home

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.util.snackbar.visuals.SnackbarWithIconVisuals

@Composable
fun HomeSnackbarHostContent(
    snackbarData: SnackbarData
) {

    val snackbarVisuals = snackbarData.visuals
    if (snackbarVisuals is SnackbarWithIconVisuals) {
        // Forwarding to performAction makes the pending showSnackbar call return ActionPerformed,
        // as it does for the plain Snackbar.
        SnackbarWithIcon(
            visuals = snackbarVisuals,
            onPerformAction = { snackbarData.performAction() }
        )
    } else {
        Snackbar(
            snackbarData = snackbarData,
            actionOnNewLine = true,
            containerColor = AdrTheme.colorScheme.surface,
            contentColor = AdrTheme.colorScheme.onSurface,
            actionContentColor = AdrTheme.colorScheme.primary
        )
    }
}
