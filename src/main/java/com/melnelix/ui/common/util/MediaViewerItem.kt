/*
 * Describes a parcelable media item for a viewer, covering identity, type, location, metadata,
 * tags and sharing permissions. getStreamingLink fills the placeholders in streamingUrl with a
 * bearer token and the platform name. Builder seeds its fields from an existing item or from
 * defaults, lets callers change them, and then builds the internal data class.
 */
package com.melnelix.ui.common.util

import android.net.Uri
import android.os.Parcelable
import com.melnelix.data.util.MediaType

interface MediaViewerItem : Parcelable {

    val mediaId: Int

    val mediaName: String

    val fileName: String

    val mediaType: MediaType

    val uri: Uri?

    val streamingUrl: String

    val isAvailableOffline: Boolean

    val created: String?

    val updated: String?

    val tags: List<TagViewer>

    val description: String


    val fileLength: Long?

    val fileDownloadUrl: String?


    val to: String

    val subject: String

    val share: Boolean

    val download: Boolean

    val print: Boolean

    val addToPresentation: Boolean

    /**
     * Return the streaming link to a media, with its placeholders filled in
     */
    fun getStreamingLink(bearerToken: String): String {
        var streamingLink = streamingUrl
        // Replace the token parameter with the bearer token for streaming media
        if (streamingUrl.contains("token={token}"))
            streamingLink = streamingUrl.replaceFirst(("{token}"), bearerToken)
        // Replace the os path parameter with the android suffix for streaming media
        if (streamingUrl.contains("{os}"))
            streamingLink = streamingLink.replaceFirst("{os}", "android")
        return streamingLink
    }

    /**
     * With a null source, fields start empty, zero, false or Unknown. created and updated default
     * to empty strings, so a built item never holds null there, while uri, fileLength and
     * fileDownloadUrl stay null.
     */
    class Builder(from: MediaViewerItem?) {

        var mediaId = from?.mediaId ?: 0
        var mediaName = from?.mediaName ?: ""
        var fileName = from?.fileName ?: ""
        var mediaType = from?.mediaType ?: MediaType.Unknown
        var uri = from?.uri
        var fileLength = from?.fileLength
        var fileDownloadUrl = from?.fileDownloadUrl
        var streamingUrl = from?.streamingUrl ?: ""
        var isAvailableOffline = from?.isAvailableOffline ?: false
        var mediaTags = from?.tags ?: listOf()
        var createdAt = from?.created ?: ""
        var updatedAt = from?.updated ?: ""
        var mediaDescription = from?.description ?: ""
        var to = from?.to ?: ""
        var subject = from?.subject ?: ""
        var share = from?.share ?: false
        var download = from?.download ?: false
        var print = from?.print ?: false
        var addToPresentation = from?.addToPresentation ?: false

        /**
         * Arguments are positional and must match the constructor order, since neighbouring String
         * and Boolean fields would still compile if swapped.
         */
        fun build(): MediaViewerItem = MediaViewerItemImpl(
            mediaId, mediaName, fileName, mediaType, uri, streamingUrl,
            isAvailableOffline, mediaTags, createdAt, updatedAt, mediaDescription,
            fileLength, fileDownloadUrl, to, subject, share, download, print, addToPresentation
        )
    }
}
