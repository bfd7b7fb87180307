/*
 * Extends a media carousel action with the media it carries.
 */
package com.melnelix.domain.models

import com.melnelix.data.models.CarouselAction
import com.melnelix.data.models.Media

interface CarouselMediaActionDetail : CarouselAction.Media {
    val media: Media
}
