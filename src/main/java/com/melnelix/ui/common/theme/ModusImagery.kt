package com.melnelix.ui.common.theme

import androidx.compose.runtime.Composable
import com.melnelix.data.models.FileRecord

class ModusImagery(
    images: ModusImageScheme,
) {
    // State
    private var splashImageResource: FileRecord? = images.splashImage

    /**
     * splashImageResource is a plain field, not snapshot state, so reading it registers no
     * recomposition dependency.
     */
    @Composable
    internal fun splashImage(): FileRecord? {
        return splashImageResource
    }
    // Functions
    internal fun updateImagesFrom(images: ModusImageScheme) {
        splashImageResource = images.splashImage
    }
}
