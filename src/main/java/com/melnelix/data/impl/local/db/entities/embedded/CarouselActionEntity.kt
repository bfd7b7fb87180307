package com.melnelix.data.impl.local.db.entities.embedded

import com.melnelix.data.models.CarouselAction
import java.util.UUID

data class CarouselActionEntity(
    val text: String,
    val mediaId: Int?,
    val categoryId: Int?,
    val collectionId: UUID?,
    val notificationId: Int?,
    val url: String?
) {
    // The first non-null target decides the kind of action.
    internal fun toCarouselAction(): CarouselAction =
        when {
            // Branch order sets priority: if mediaId and url are both set, the result is Media and
            // url is ignored.
            mediaId != null -> object : CarouselAction.Media {
                override val text = this@CarouselActionEntity.text
                // The null check above smart-casts mediaId, so this override is a non-null Int.
                override val mediaId = this@CarouselActionEntity.mediaId
            }
            categoryId != null -> object : CarouselAction.Category {
                override val text = this@CarouselActionEntity.text
                override val categoryId = this@CarouselActionEntity.categoryId
            }
            collectionId != null -> object : CarouselAction.Collection {
                override val text = this@CarouselActionEntity.text
                override val collectionId = this@CarouselActionEntity.collectionId
            }
            notificationId != null -> object : CarouselAction.Notification {
                override val text = this@CarouselActionEntity.text
                override val notificationId = this@CarouselActionEntity.notificationId
            }
            url != null -> object : CarouselAction.ExternalUrl {
                override val text = this@CarouselActionEntity.text
                override val url = this@CarouselActionEntity.url
            }
            else -> object : CarouselAction.Unknown {
                // Reached only when all five targets are null; the action keeps just its text.
                override val text = this@CarouselActionEntity.text
            }
        }
}
