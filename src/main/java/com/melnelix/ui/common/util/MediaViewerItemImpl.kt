/*
 * Holds the concrete values for a media viewer item. @Parcelize generates the Parcelable code that
 * writes and reads every constructor property, and the data class supplies equality and copy.
 * Being internal, it cannot be named outside its module, where MediaViewerItem.Builder creates
 * instances.
 */
package com.melnelix.ui.common.util

import android.net.Uri
import com.melnelix.data.util.MediaType
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MediaViewerItemImpl(
    override val mediaId: Int,
    override val mediaName: String,
    override val fileName: String,
    override val mediaType: MediaType,
    override val uri: Uri?,
    override val streamingUrl: String,
    override val isAvailableOffline: Boolean,
    override val tags: List<TagViewer>,
    override val created: String?,
    override val updated: String?,
    override val description: String,
    override val fileLength: Long?,
    override val fileDownloadUrl: String?,
    override val to: String,
    override val subject: String,
    override val share: Boolean,
    override val download: Boolean,
    override val print: Boolean,
    override val addToPresentation: Boolean
) : MediaViewerItem
