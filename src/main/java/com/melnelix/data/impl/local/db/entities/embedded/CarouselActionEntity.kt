/*
 * Holds a carousel action's columns as an object embedded in a Room row and turns it into a domain
 * CarouselAction. Several target columns can be set at once, but toCarouselAction keeps only one,
 * checking media, category, collection, notification and then URL in that fixed order.
 */
package com.melnelix.data.impl.local.db.entities.embedded

import androidx.room.ColumnInfo
import com.melnelix.data.models.CarouselAction
import java.util.UUID

data class CarouselActionEntity(
    val text: String,
    @ColumnInfo(name = "media_id") val mediaId: Int?,
    @ColumnInfo(name = "category_id") val categoryId: Int?,
    @ColumnInfo(name = "collection_id") val collectionId: UUID?,
    @ColumnInfo(name = "notification_id") val notificationId: Int?,
    val url: String?
) {
    // The first non-null target decides the kind of action.
    internal fun toCarouselAction(): CarouselAction =
        when {
            // Example: mediaId 7 with a url also set gives a Media action carrying the text and id
            // 7, and the url is dropped.
            mediaId != null -> object : CarouselAction.Media {
                override val text = this@CarouselActionEntity.text
                // The null check above smart-casts mediaId, so it fits this non-null Int.
                override val mediaId: Int = this@CarouselActionEntity.mediaId
            }
            categoryId != null -> object : CarouselAction.Category {
                override val text = this@CarouselActionEntity.text
                override val categoryId: Int = this@CarouselActionEntity.categoryId
            }
            // Collection comes before notification and url, so a row with both collectionId and
            // notificationId set becomes a Collection action.
            collectionId != null -> object : CarouselAction.Collection {
                override val text = this@CarouselActionEntity.text
                override val collectionId: UUID = this@CarouselActionEntity.collectionId
            }
            notificationId != null -> object : CarouselAction.Notification {
                override val text = this@CarouselActionEntity.text
                override val notificationId: Int = this@CarouselActionEntity.notificationId
            }
            url != null -> object : CarouselAction.ExternalUrl {
                override val text = this@CarouselActionEntity.text
                override val url: String = this@CarouselActionEntity.url
            }
            else -> object : CarouselAction.Unknown {
                // Reached only when all five targets are null, so the result keeps just the text.
                override val text = this@CarouselActionEntity.text
            }
        }
}
