/*
 * Converts carousel DTOs from the remote layer into local database entities. These are the
 * carousel itself with its image file records, its optional primary and secondary actions, and a
 * join row linking it to a user.
 */
package com.melnelix.data.impl.repository.mappers

import com.melnelix.data.impl.local.db.entities.CarouselEntity
import com.melnelix.data.impl.local.db.entities.embedded.CarouselActionEntity
import com.melnelix.data.impl.local.db.entities.embedded.FileRecordEntity
import com.melnelix.data.impl.local.db.entities.relationships.UserCarouselCrossRef
import com.melnelix.data.impl.remote.responses.dtos.CarouselActionDto
import com.melnelix.data.impl.remote.responses.dtos.CarouselDto
import java.util.UUID

/**
 * File names are the last path segment of the URL, so ".../img/a.png" gives "a.png". A URL with no
 * '/' is used whole. Only the phone image is optional.
 */
internal fun CarouselDto.toEntity(): CarouselEntity {
    return CarouselEntity(
        id = this.id,
        title = this.title,
        description = this.description,
        imageFileRecord = FileRecordEntity(imageUrl.substringAfterLast('/'), "carousel", imageUrl),
        phoneImageFileRecord =
            this.phoneImageUrl?.let {
                FileRecordEntity(it.substringAfterLast('/'), "carousel", it)
            },
        primaryActionEntity = this.primaryAction?.toEntity(),
        secondaryActionEntity = this.secondaryAction?.toEntity(),
    )
}

/**
 * Returns null instead of throwing when the text is not a valid UUID, so a malformed agendaGuid
 * leaves collectionId empty rather than failing the whole carousel mapping.
 */
private fun getUuidFromString(agendaGuid: String): UUID? {
    return runCatching {
        UUID.fromString(agendaGuid)
    }.getOrNull()
}

/**
 * Only collectionId is parsed; the other fields are copied as they are, and categoryId is null
 * when details is missing.
 */
internal fun CarouselActionDto.toEntity(): CarouselActionEntity {
    return CarouselActionEntity(
        text = this.text,
        mediaId = this.mediaId,
        categoryId = this.details?.categoryId,
        collectionId = this.agendaGuid?.let { getUuidFromString(it) },
        notificationId = this.notificationId,
        url = this.url
    )
}

/**
 * Builds the user-to-carousel join row from the given user and this carousel's id.
 */
internal fun CarouselDto.getUserCarouselCrossRef(userId: Int) = UserCarouselCrossRef(userId, id)
