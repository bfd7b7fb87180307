package com.melnelix.data.repositories

import com.melnelix.data.models.Category

/**
 * Performs CRUD operations with events.
 */
interface EventRepository {
    /**
     * Persist a Event for a Media.
     *
     * @param mediaId the Primary Key ID of the Media
     * @param mediaName the name of the Media
     */
    suspend fun trackMedia(
        mediaId: Int,
        mediaName: String
    )

    /**
     * Persist a Event for a [Category].
     *
     * @param category the Selected [Category]
     */
    suspend fun trackCategory(category: Category)

    /**
     * Gets all [Category] and [Media] [Event] objects and will try to send them.
     */
    suspend fun postAllEvents()
}
