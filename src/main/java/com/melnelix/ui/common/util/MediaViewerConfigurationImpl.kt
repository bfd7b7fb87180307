/*
 * Parcelable data-class form that Builder.build returns; @Parcelize generates parceling for both
 * fields.
 */
package com.melnelix.ui.common.util

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MediaViewerConfigurationImpl(
    override val mediaViewerItems: List<MediaViewerItem>,
    override val initMediaIndex: Int,
) : MediaViewerConfiguration
