/*
 * Turns Media models into media-viewer configurations and items. The lambda factories create a
 * Builder, seeded from an existing value when one is given, then apply the caller's block and call
 * build. Each Media is converted field by field into a MediaViewerItem. Configurations built here
 * keep the builder's default initMediaIndex of 0 unless the caller changes it. Tags become
 * TagViewer values.
 */
package com.melnelix.ui.common.util

import android.content.Context
import android.net.Uri
import com.melnelix.data.models.Media
import com.melnelix.data.models.Tag
import com.melnelix.data.models.getFile
import com.melnelix.data.util.MediaType
import com.melnelix.data.util.mediaType
import com.melnelix.domain.models.tags
import java.io.File

/**
 * Returns the [MediaViewerItem] associated with [MediaViewerConfiguration.initMediaIndex].
 */
val MediaViewerConfiguration.initMediaViewerItem: MediaViewerItem
    get() = mediaViewerItems[initMediaIndex]

/**
 * Builder-style factory for building [MediaViewerConfiguration].
 */
fun MediaViewerConfiguration(
    from: MediaViewerConfiguration? = null,
    builderAction: MediaViewerConfiguration.Builder.() -> Unit,
): MediaViewerConfiguration =
    MediaViewerConfiguration.Builder(
        from = from,
    ).apply(builderAction)
        .build()

/**
 * Works like the configuration factory: it creates MediaViewerItem.Builder from the optional
 * source, applies builderAction, then calls build.
 */
fun MediaViewerItem(
    from: MediaViewerItem? = null,
    builderAction: MediaViewerItem.Builder.() -> Unit,
): MediaViewerItem =
    MediaViewerItem.Builder(
        from = from,
    ).apply(builderAction)
        .build()

/**
 * Convert list of [Media] to a [MediaViewerConfiguration].
 */

fun List<Media>.toMediaViewerConfiguration(context: Context): MediaViewerConfiguration =
    MediaViewerConfiguration {
        // Items keep list order, so the first Media opens first. An empty list gives an empty
        // configuration, and reading initMediaViewerItem on it throws IndexOutOfBoundsException.
        mediaViewerItems = this@toMediaViewerConfiguration.map { media -> media.toMediaViewerItem(context) }
    }

/**
 * Convert single [Media] to a [MediaViewerConfiguration].
 */
fun Media.toMediaViewerConfiguration(context: Context): MediaViewerConfiguration =
    MediaViewerConfiguration {
        // The single item sits at index 0, which matches the default initMediaIndex.
        mediaViewerItems = listOf(toMediaViewerItem(context))
    }

/**
 * Returns false only for an existing local file that is not marked as available offline.
 */
fun MediaViewerItem.isStreaming(): Boolean
     = uri?.path?.let {
        // If the uri or its path is null, the elvis fallback also returns true.
        val file = File(it)
            !file.exists()||file.isDirectory||isAvailableOffline
    }?:true

fun Media.toMediaViewerItem(context: Context): MediaViewerItem =
    MediaViewerItem {
        mediaId = id
        mediaName = name
        mediaType = this@toMediaViewerItem.mediaType
        // If fileRecord or its local file is missing, uri is set to Uri.EMPTY instead of null.
        uri = fileRecord?.getFile(context)?.let { file->
            Uri.fromFile(file)
        }?: Uri.EMPTY
        fileLength = fileRecord?.getFile(context)?.length()
        // Here and below, missing values become empty strings.
        streamingUrl = streamingUrl() ?: ""
        fileName = fileRecord?.name ?: ""
        fileDownloadUrl = fileRecord?.downloadUrl ?: ""
        fileLength = fileRecord?.getFile(context)?.length()
        // The four permission flags are copied unchanged from externalAccessOptions.
        share = externalAccessOptions.share
        addToPresentation = externalAccessOptions.addToPresentation
        print = externalAccessOptions.print
        download = externalAccessOptions.download
        mediaDescription = this@toMediaViewerItem.description
        createdAt = createdOn
        updatedAt = lastUpdated
        isAvailableOffline = this@toMediaViewerItem.isAvailableOffline
        this.to = emailTo
        this.subject = emailSubject
        // Null tags give an empty list. Each tag keeps the same five fields that toTagViewer
        // copies.
        mediaTags = tags?.map { tag ->
            TagViewer(id = tag.id, accountId = tag.accountId, name = tag.name, type = tag.type, color = tag.color)
        } ?: listOf()
}
fun Tag.toTagViewer(): TagViewer {
    return TagViewer(id = id, accountId = accountId, name = name, type = type, color = color)
}

/**
 * Builds a tag-like entry for an asset-type name: id and accountId are -1, type is "Asset type"
 * and color is empty.
 */
fun String.toTagViewerAssetType(): TagViewer {
    return TagViewer(id = -1, accountId = -1, name = this, type = "Asset type", color = "")
}

/**
 * File-backed types take fileRecord's downloadUrl, WebLink takes link, and every other type takes
 * website. Null results become "" in toMediaViewerItem.
 */
internal fun Media.streamingUrl(): String? =
    when (mediaType) {
        MediaType.Video,
        MediaType.Audio,
        MediaType.Pdf,
        MediaType.Image,
        MediaType.Document,
        MediaType.ExternalPresentation,
        -> fileRecord?.downloadUrl
        MediaType.WebLink -> link
        else -> website
    }
