package com.melnelix.data.impl.local.db.entities

import com.melnelix.data.impl.local.db.entities.embedded.ExternalAccessOptionsEntity
import com.melnelix.data.impl.local.db.entities.embedded.FileRecordEntity
import com.melnelix.data.models.Media

/**
 * Implements Media, so it can be handed out as the model directly. isNew and isAvailableOffline
 * default to true when omitted, and data-class equality compares every field, these flags
 * included.
 */
data class MediaEntity(
    override val id: Int,
    override val accountId: Int,
    override val name: String,
    override val description: String,
    override val fileRecord: FileRecordEntity?,
    override val thumbnailFileRecord: FileRecordEntity?,
    override val externalAccessOptions: ExternalAccessOptionsEntity,
    override val link: String?,
    override val website: String?,
    override val isDownloadable: Boolean,
    override val isNew: Boolean = true,
    override val isAvailableOffline: Boolean = true,
    override val createdOn: String,
    override val lastUpdated: String,
    override val emailSubject: String,
    override val emailTo: String
) : BaseEntity, Media
