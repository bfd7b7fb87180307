package com.melnelix.data.impl.local.db.entities

import com.melnelix.data.impl.local.db.entities.embedded.FileRecordEntity
import com.melnelix.data.models.WebBundleResource

/**
 * Equality covers key and fileRecord, so a null fileRecord differs from any set one.
 */
data class WebBundleResourceEntity(
    override val key: String,
    override val fileRecord: FileRecordEntity?
) : BaseEntity, WebBundleResource
