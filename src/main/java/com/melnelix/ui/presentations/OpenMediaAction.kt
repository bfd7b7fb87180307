/*
 * Delays building the viewer configuration for one media item until the action runs, so the
 * conversion with the context happens only when it is invoked.
 */
package com.melnelix.ui.presentations

import android.content.Context

import com.melnelix.data.models.Media
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.toMediaViewerConfiguration

internal class OpenMediaAction(
    private val onOpenMedia: (MediaViewerConfiguration) -> Unit,
    private val presentationMedia: Media,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        onOpenMedia(presentationMedia.toMediaViewerConfiguration(context))
    }
}
