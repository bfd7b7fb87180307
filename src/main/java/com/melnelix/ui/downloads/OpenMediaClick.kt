/*
 * A click action for one media. When invoked, it converts the media into a
 * MediaViewerConfiguration using the captured Context and passes it to onOpenMedia. The conversion
 * runs on each click, not when the object is built.
 */
package com.melnelix.ui.downloads

import android.content.Context

import com.melnelix.data.models.Media
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.toMediaViewerConfiguration

class OpenMediaClick(
    private val onOpenMedia: (MediaViewerConfiguration) -> Unit,
    private val media: Media,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        onOpenMedia(
            media.toMediaViewerConfiguration(
                context = context
            )
        )
    }
}
