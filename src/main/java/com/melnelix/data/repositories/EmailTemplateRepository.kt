package com.melnelix.data.repositories

import com.melnelix.data.models.EmailTemplate
import com.melnelix.data.models.SessionUser
import java.util.UUID

/**
 * Performs CRUD operations with email templates.
 */
interface EmailTemplateRepository {
    /**
     * Populates the database with [EmailTemplate]s associated with the given [sessionUsers].
     *
     * @param sessionUsers list of [SessionUser]s to fetch email templates for
     * @return list of [EmailTemplate]s downloaded
     */
    suspend fun fetchTemplates(sessionUsers: Iterable<SessionUser>): List<EmailTemplate>

    /**
     * Persist a media share.
     *
     * @param uuid Unique identifier for the media share
     * @param mediaIds Media IDs that are shared
     * @param privacySetting Email share privacy status
     * @param pending Media share pending status
     * @param title Email share title
     * @param group_id Media share group
     * @return [Boolean] whether the media share was successful
     */
    suspend fun postShareMedia(
        uuid: UUID,
        mediaIds: List<Int>,
        privacySetting: String = "PUBLIC",
        pending: Int = 0,
        title: String = "",
        group_id: Int = -1
    ): Boolean

    /**
     * Returns the [EmailTemplate]s associated with the given [mediaIds].
     */
    suspend fun getTemplatesForMedias(mediaIds: List<Int>): List<EmailTemplate>
}
