/*
 * Holds the splash image as Compose snapshot state, seeded from a ModusImageScheme and refreshed
 * by updateImagesFrom, so composables reading splashImage recompose when it changes.
 */
package com.melnelix.ui.common.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.melnelix.data.models.FileRecord

class ModusImagery(
    images: ModusImageScheme,
) {
    // State
    private var splashImageResource: FileRecord? by mutableStateOf(images.splashImage)

    /**
     * splashImageResource is snapshot state, so reading it registers a
     * recomposition dependency.
     */
    @Composable
    internal fun splashImage(): FileRecord? {
        return splashImageResource
    }
    // Functions
    internal fun updateImagesFrom(images: ModusImageScheme) {
        // Equal values leave readers untouched, as mutableStateOf defaults to structural equality.
        splashImageResource = images.splashImage
    }
}
