package com.melnelix.data.models

/**
 * Both image records and both actions may be null, so a slide may have no image and no action.
 */
interface Carousel {
    val id: Int
    val imageFileRecord: FileRecord?
    val phoneImageFileRecord: FileRecord?
    val title: String
    val description: String
    val primaryAction: CarouselAction?
    val secondaryAction: CarouselAction?
}
