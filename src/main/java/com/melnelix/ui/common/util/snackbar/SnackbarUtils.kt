/*
 * Shows short snackbars with an Undo action on a SnackbarHostState for favorites, basket and
 * download changes. Each function builds an AnnotatedString message, where the favorites and
 * basket-item messages bold the item name and the list name. It passes the message to
 * showSnackbarWithIcon with an "Undo" label and an icon drawable, and suspends until that call
 * returns a SnackbarResult. It then awaits the caller's onUndo only on ActionPerformed and returns
 * the result. LocalSnackbarHostState lets composables reach the host these functions extend.
 */
package com.melnelix.ui.common.util.snackbar

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.melnelix.data.models.Media
import com.melnelix.ui.common.R
import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.snackbar.visuals.showSnackbarWithIcon

/**
 * Static local: if the provided host changes, the whole subtree under the provider recomposes, so
 * it should be provided once near the root.
 */
val LocalSnackbarHostState =
        staticCompositionLocalOf<SnackbarHostState> {
            // The default factory throws, so a composable that reads this local outside a provider
            // fails at once instead of getting a silent default.
            throw IllegalStateException("Snackbar host state not initialized.")
        }

internal suspend fun SnackbarHostState.showMediaAddedToFavoritesSnackbar(
        media: Media,
        localizer: Localizer,
        onUndo: suspend () -> Unit
): SnackbarResult {
        // For a media named "Dune" this reads "Dune has been added to Favorites", with "Dune" and
        // "Favorites" bold and the joining text plain.
        val message = buildAnnotatedString {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) { append(media.name) }
                append(" has been added to ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) { append("Favorites") }
        }
        val result =
                this.showSnackbarWithIcon(
                        message = message,
                        actionLabel = "Undo",
                        iconResource = R.drawable.ic_heart
                )
        // Only an explicit Undo tap runs onUndo; a timeout or swipe gives Dismissed and changes
        // nothing.
        when (result) {
                // onUndo is awaited here, so the result is returned only after the undo work
                // finishes or throws.
                SnackbarResult.ActionPerformed -> onUndo()
                SnackbarResult.Dismissed -> {}
        }
        // Returning the result lets callers take their own follow-up on top of onUndo.
        return result
}

internal suspend fun SnackbarHostState.showMediaRemovedFromFavoritesSnackbar(
        media: Media? = null,
        localizer: Localizer,
        onUndo: suspend () -> Unit
): SnackbarResult {
        val message = buildAnnotatedString {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        // With media left null, the bold label falls back to "Media(s)", giving
                        // "Media(s) has been removed from Favorites".
                        append(media?.name ?: "Media(s)")
                }
                append(" has been removed from ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) { append("Favorites") }
        }
        val result =
                this.showSnackbarWithIcon(
                        message = message,
                        actionLabel = "Undo",
                        iconResource = R.drawable.ic_heart
                )
        when (result) {
                SnackbarResult.ActionPerformed -> onUndo()
                SnackbarResult.Dismissed -> {}
        }
        return result
}

// Basket-related snackbars follow the same pattern
internal suspend fun SnackbarHostState.showClearBasketSnackbar(
        localizer: Localizer,
        onUndo: suspend () -> Unit
): SnackbarResult {
        // Unlike the favorites messages, this one has no bold spans and no item name, but it
        // follows the same undo flow.
        val message = buildAnnotatedString { append("The basket has been cleared") }
        val result =
                this.showSnackbarWithIcon(
                        message = message,
                        actionLabel = "Undo",
                        iconResource = R.drawable.ic_heart
                )
        when (result) {
                SnackbarResult.ActionPerformed -> onUndo()
                SnackbarResult.Dismissed -> {}
        }
        return result
}

internal suspend fun SnackbarHostState.showDownloadSnackbar(
        localizer: Localizer,
        onUndo: suspend () -> Unit
): SnackbarResult {
        // The download snackbars use the download icon, and their message is a single plain word.
        val message = buildAnnotatedString { append("Downloading") }
        val result =
                this.showSnackbarWithIcon(
                        message = message,
                        actionLabel = "Undo",
                        iconResource = R.drawable.ic_download
                )
        when (result) {
                SnackbarResult.ActionPerformed -> onUndo()
                SnackbarResult.Dismissed -> {}
        }
        return result
}

internal suspend fun SnackbarHostState.showRemoveDownloadSnackbar(
        localizer: Localizer,
        onUndo: suspend () -> Unit
): SnackbarResult {
        // Same flow as the download snackbar: an Undo tap awaits onUndo, and a dismissal does
        // nothing.
        val message = buildAnnotatedString { append("Removed") }
        val result =
                this.showSnackbarWithIcon(
                        message = message,
                        actionLabel = "Undo",
                        iconResource = R.drawable.ic_download
                )
        when (result) {
                SnackbarResult.ActionPerformed -> onUndo()
                SnackbarResult.Dismissed -> {}
        }
        return result
}

internal suspend fun SnackbarHostState.showMediaRemovedFromBasketSnackbar(
        mediaName: String,
        localizer: Localizer,
        onUndo: suspend () -> Unit
): SnackbarResult {
        val message = buildAnnotatedString {
                // The caller passes the name as a plain String, not a Media, so any text given
                // here is shown bold as it stands.
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) { append(mediaName) }
                append(" has been removed from ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) { append("Basket") }
        }
        val result =
                this.showSnackbarWithIcon(
                        message = message,
                        actionLabel = "Undo",
                        iconResource = R.drawable.ic_heart
                )
        when (result) {
                SnackbarResult.ActionPerformed -> onUndo()
                SnackbarResult.Dismissed -> {}
        }
        // As in the other functions, callers get ActionPerformed or Dismissed, and onUndo has
        // already completed on ActionPerformed.
        return result
}
