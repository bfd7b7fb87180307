/*
 * Room entity for the "carousels" table that flattens two optional file records and two optional
 * actions into prefixed columns of one row. It implements Carousel by exposing the stored action
 * entities as CarouselAction values through getters.
 */
package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.impl.local.db.entities.embedded.CarouselActionEntity
import com.melnelix.data.impl.local.db.entities.embedded.FileRecordEntity
import com.melnelix.data.models.Carousel
import com.melnelix.data.models.CarouselAction

@Entity(tableName = "carousels")
data class CarouselEntity(
    @PrimaryKey @ColumnInfo(name = "carousel_id") override val id: Int,
    override val title: String,
    override val description: String,
    @Embedded(prefix = "image_file_") override val imageFileRecord: FileRecordEntity?,
    @Embedded(prefix = "phone_image_file_") override val phoneImageFileRecord: FileRecordEntity?,
    @Embedded(prefix = "primary_action_")
    val primaryActionEntity: CarouselActionEntity?,
    @Embedded(prefix = "secondary_action_")
    val secondaryActionEntity: CarouselActionEntity?
) : BaseEntity, Carousel {
    /**
     * Converted through toCarouselAction on every read; this is null when no primary action entity
     * is stored.
     */
    override val primaryAction: CarouselAction?
        get() = primaryActionEntity?.toCarouselAction()
    override val secondaryAction: CarouselAction?
        get() = secondaryActionEntity?.toCarouselAction()
}
