/*
 * Extends a collection carousel action with the UUID of its collection.
 */
package com.melnelix.domain.models

import com.melnelix.data.models.CarouselAction
import java.util.UUID

interface CarouselCollectionActionDetail : CarouselAction.Collection {
    val collection: UUID
}
