/*
 * Maps each web bundle resource key to an optional file record whose fields are embedded,
 * prefixed, in the same Room row.
 */
package com.melnelix.data.impl.local.db.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.impl.local.db.entities.embedded.FileRecordEntity
import com.melnelix.data.models.WebBundleResource

@Entity(tableName = "web_bundle_resources")
data class WebBundleResourceEntity(
    @PrimaryKey override val key: String,
    @Embedded(prefix = "web_bundle_resource_file_") override val fileRecord: FileRecordEntity?
) : BaseEntity, WebBundleResource
