/*
 * Stores key-value pairs, each with an optional media id, as rows of a Room table.
 */
package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.melnelix.data.models.WebBundleLocalItem

/**
 * The composite key lets one key hold several values, but each exact pair appears only once.
 */
@Entity(tableName = "web_bundle_local_items", primaryKeys = ["key", "value"])
data class WebBundleLocalItemEntity(
    override val key: String,
    override val value: String,
    @ColumnInfo(name = "media_id") override val mediaId: Int?
) : BaseEntity, WebBundleLocalItem
