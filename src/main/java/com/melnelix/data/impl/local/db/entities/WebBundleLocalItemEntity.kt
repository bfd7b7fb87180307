package com.melnelix.data.impl.local.db.entities

import com.melnelix.data.models.WebBundleLocalItem

/**
 * Data class, so items with equal key, value and mediaId compare equal.
 */
data class WebBundleLocalItemEntity(
    override val key: String,
    override val value: String,
    override val mediaId: Int?
) : BaseEntity, WebBundleLocalItem
