/*
 * Extends the snackbar host with a call that clears any visible snackbar, then suspends while a
 * new one with an icon and optional tint is shown, returning how it ended.
 */
package com.melnelix.ui.common.util.snackbar.visuals

import androidx.annotation.DrawableRes
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

/**
 * Dismisses any snackbar currently shown and then shows one with an icon.
 */
suspend fun SnackbarHostState.showSnackbarWithIcon(
    message: AnnotatedString,
    @DrawableRes iconResource: Int,
    iconTint: Color? = null,
    actionLabel: String? = null,
    withDismissAction: Boolean = false,
    duration: SnackbarDuration = SnackbarDuration.Short,
): SnackbarResult {
    // Dismissing first lets the new snackbar appear without waiting for the visible one to time
    // out. With nothing shown, the safe call does nothing.
    currentSnackbarData?.dismiss()
    // Suspends until the snackbar is dismissed or its action is performed, and returns Dismissed
    // or ActionPerformed.
    return showSnackbar(
        visuals = SnackbarWithIconVisuals(
            annotatedMessage = message,
            iconResId = iconResource,
            iconTint = iconTint,
            actionLabel = actionLabel,
            withDismissAction = withDismissAction,
            duration = duration,
        )
    )
}
