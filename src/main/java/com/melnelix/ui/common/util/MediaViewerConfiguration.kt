package com.melnelix.ui.common.util

import android.os.Parcelable

/**
 * Configuration object to describe a set of [MediaViewerItem]s as well
 * as which of those items to display initially.
 */
sealed interface MediaViewerConfiguration : Parcelable {
    val mediaViewerItems: List<MediaViewerItem>
    val initMediaIndex: Int

    class Builder(
        from: MediaViewerConfiguration?,
    ) {
        /**
         * Starts from the values of `from`, so an existing configuration can be copied and edited.
         */
        var mediaViewerItems: List<MediaViewerItem> = from?.mediaViewerItems ?: emptyList()
        var initMediaIndex: Int = from?.initMediaIndex ?: 0
        /**
         * The getter throws on an empty list. The setter sets initMediaIndex to -1 when no item
         * has that id.
         */
        var initMediaId: Int
            get() = mediaViewerItems[initMediaIndex].mediaId
            set(value) {
                initMediaIndex = mediaViewerItems.indexOfFirst { it.mediaId == value }
            }

        fun build(): MediaViewerConfiguration =
            MediaViewerConfigurationImpl(
                mediaViewerItems = mediaViewerItems,
                initMediaIndex = initMediaIndex,
            )
    }
}
