package com.melnelix.data.models

/**
 * Both image records and both actions are non-null, so each slide always has two actions.
 */
interface Carousel {
    val id: Int
    val imageFileRecord: FileRecord
    val phoneImageFileRecord: FileRecord
    val title: String
    val description: String
    val primaryAction: CarouselAction
    val secondaryAction: CarouselAction
}
