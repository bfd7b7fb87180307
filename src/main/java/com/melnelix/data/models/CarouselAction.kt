/*
 * The sealed set of carousel actions: every variant has text, and all but Unknown add one URL or
 * target id, so a when over them can be exhaustive.
 */
package com.melnelix.data.models

import java.util.UUID

sealed interface CarouselAction {
    val text: String
    interface ExternalUrl : CarouselAction { val url: String }
    interface Media : CarouselAction { val mediaId: Int }
    interface Category : CarouselAction { val categoryId: Int }
    interface Collection : CarouselAction { val collectionId: UUID }
    interface Notification : CarouselAction { val notificationId: Int }
    interface Unknown : CarouselAction
}
