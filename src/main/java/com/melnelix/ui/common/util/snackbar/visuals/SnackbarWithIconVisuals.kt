/*
 * Carries what a snackbar with an icon needs: a styled message, a drawable resource and an
 * optional tint, plus the standard action, dismiss and duration settings. Implementing
 * SnackbarVisuals lets a SnackbarHostState show it, and value-based equals and hashCode let two
 * instances with the same content compare equal.
 */
package com.melnelix.ui.common.util.snackbar.visuals

import androidx.annotation.DrawableRes
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

class SnackbarWithIconVisuals(

    val annotatedMessage: AnnotatedString,

    @DrawableRes val iconResId: Int,

    val iconTint: Color?,

    override val actionLabel: String?,

    override val withDismissAction: Boolean,

    override val duration: SnackbarDuration,

    ) : SnackbarVisuals {

    /**
     * Returns the plain text of the styled message, without its spans, for readers that only take
     * a String.
     */
    override val message: String
        get() = annotatedMessage.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check rejects every other SnackbarVisuals implementation, even when its
        // contents match.
        if (other == null || this::class != other::class) return false

        other as SnackbarWithIconVisuals

        if (annotatedMessage != other.annotatedMessage) return false
        if (actionLabel != other.actionLabel) return false
        if (withDismissAction != other.withDismissAction) return false
        if (duration != other.duration) return false
        if (iconResId != other.iconResId) return false
        if (iconTint != other.iconTint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = annotatedMessage.hashCode()
        // A null action label or tint hashes as 0, which agrees with equals treating two nulls as
        // equal.
        result = 31 * result + (actionLabel?.hashCode() ?: 0)
        result = 31 * result + withDismissAction.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + iconResId.hashCode()
        result = 31 * result + (iconTint?.hashCode() ?: 0)
        return result
    }
}
