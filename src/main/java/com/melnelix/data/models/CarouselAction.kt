package com.melnelix.data.models

import java.util.UUID

/**
 * Sealed, so a when over the subtypes can be exhaustive. Unknown carries only text and no target.
 */
sealed interface CarouselAction {
    val text: String
    sealed interface ExternalUrl : CarouselAction { val url: String }
    sealed interface Media : CarouselAction { val mediaId: Int }
    sealed interface Category : CarouselAction { val categoryId: Int }
    sealed interface Collection : CarouselAction { val collectionId: UUID }
    sealed interface Notification : CarouselAction { val notificationId: Int }
    sealed interface Unknown : CarouselAction
}
