package com.melnelix.ui.common.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import com.melnelix.data.models.FileRecord
import com.melnelix.data.models.ModusTheme

/**
 * The images used by the Modus theme. The splash image is taken from the group theme first,
 * falling back to the account theme.
 */
@Immutable
class ModusImageScheme(
    groupTheme: ModusTheme? = null,
    accountTheme: ModusTheme? = null,
) {
    /**
     * Computed once at construction; with structural equality, assigning an equal FileRecord does
     * not notify readers.
     */
    var splashImage by mutableStateOf(getCompiledSplashImage(groupTheme, accountTheme), structuralEqualityPolicy())
        internal set

    /**
     * The group image wins over the account image; null when neither theme has an image.
     */
    internal fun getCompiledSplashImage(groupTheme: ModusTheme?, accountTheme: ModusTheme?): FileRecord? {
        if (groupTheme?.image != null) {
            return groupTheme.image
        }
        if (accountTheme?.image != null) {
            return accountTheme.image
        }
        return null
    }
}
