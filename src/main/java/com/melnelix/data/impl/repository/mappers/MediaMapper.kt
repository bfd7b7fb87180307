/*
 * Converts a media DTO into a media entity, plus the cross-reference rows linking it to
 * categories, tags and email templates. The main file and the thumbnail become embedded file
 * records under the "media" parent. Absent access options all default to false, and the integer
 * offline flag is true only at 1. Each cross-reference property builds a new list on every read,
 * pairing the media id with one related id.
 */
package com.melnelix.data.impl.repository.mappers

import com.melnelix.data.impl.local.db.entities.MediaEntity
import com.melnelix.data.impl.local.db.entities.embedded.ExternalAccessOptionsEntity
import com.melnelix.data.impl.local.db.entities.embedded.FileRecordEntity
import com.melnelix.data.impl.local.db.entities.relationships.CategoryMediaCrossRef
import com.melnelix.data.impl.local.db.entities.relationships.MediaEmailTemplateCrossRef
import com.melnelix.data.impl.local.db.entities.relationships.MediaTagCrossRef
import com.melnelix.data.impl.remote.responses.dtos.MediaDto
import com.melnelix.data.impl.remote.responses.dtos.MediaFileDto

// --- Media Mappers ---

internal fun MediaDto.toEntity(accountId: Int): MediaEntity {
    // Null when the file DTO has a blank key, extension or path; the entity then has no file
    // record.
    val mediaFileEntity = mediaFile.toEntity()
    // Name is the text after the last slash: ".../thumbs/b.png" gives "b.png"; a URL without a
    // slash is used whole.
    val thumbnailEntity = thumbnailUrl?.let {
        FileRecordEntity(
            name = it.substringAfterLast('/'),
            parent = "media",
            downloadUrl = it,
            downloadSize = thumbnailSize
        )
    }
    return MediaEntity(
        id = id,
        accountId = accountId,
        name = name,
        description = description,
        fileRecord = mediaFileEntity,
        thumbnailFileRecord = thumbnailEntity,
        externalAccessOptions = ExternalAccessOptionsEntity(
            share = externalAccessOptions?.share ?: false,
            download = externalAccessOptions?.download ?: false,
            print = externalAccessOptions?.print ?: false,
            addToPresentation = externalAccessOptions?.addToPresentation ?: false
        ),
        link = link,
        website = website,
        isDownloadable = isDownloadable,
        isAvailableOffline = this.isAvailableOffline == 1,
        createdOn = created,
        lastUpdated = updated,
        emailSubject = subject,
        emailTo = to
    )
}

/**
 * Joins the parts: key "a1", ext "pdf" and path "cdn/files" give the name "a1.pdf" and the URL
 * "cdn/files/a1.pdf".
 */
internal fun MediaFileDto.toEntity(): FileRecordEntity? {
    val key = this.key
    val extension = this.ext
    val path = this.path

    // Any blank part would give a malformed name or URL, so no record is made.
    if (key.isBlank() || extension.isBlank() || path.isBlank()) {
        return null
    }

    val fileName = "$key.$extension"
    val downloadUrl = "$path/$fileName"

    return FileRecordEntity(
        name = fileName,
        parent = "media",
        downloadUrl = downloadUrl,
        downloadSize = this.size
    )
}

// Extension properties to extract cross-reference entities from the MediaDto.
val MediaDto.categoryMediaCrossRefs: List<CategoryMediaCrossRef> get() {
    // One row per category entry, carrying that entry's content group and sort order alongside the
    // media id.
    return mediaCategories.map { dto ->
        CategoryMediaCrossRef(dto.contentGroupId, dto.categoryId, this.id, dto.sort)
    }
}

val MediaDto.mediaTagCrossRefs: List<MediaTagCrossRef> get() {
    // Repeated tag ids in the DTO give repeated rows; nothing is deduplicated.
    return mediaTags.map { tag ->
        MediaTagCrossRef(this.id, tag.tagId)
    }
}

val MediaDto.mediaEmailTemplateCrossRefs: List<MediaEmailTemplateCrossRef> get() {
    return emailTemplateIds.map { templateId ->
        MediaEmailTemplateCrossRef(this.id, templateId)
    }
}
