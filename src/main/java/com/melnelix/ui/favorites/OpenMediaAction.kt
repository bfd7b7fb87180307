/*
 * Click action that, on each invocation, converts its media to a viewer configuration using the
 * context and hands it to the open callback.
 */
package com.melnelix.ui.favorites

import android.content.Context
import com.melnelix.data.models.Media
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.toMediaViewerConfiguration

internal class OpenMediaAction(
    private val onOpenMedia: (MediaViewerConfiguration) -> Unit,
    private val media: Media,
    private val context: Context
) : () -> Unit {

    operator override fun invoke() {
        onOpenMedia(media.toMediaViewerConfiguration(context))
    }
}
