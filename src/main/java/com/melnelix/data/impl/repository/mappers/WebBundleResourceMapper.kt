/*
 * Converts a web bundle resource DTO into a database row with an embedded file record.
 */
package com.melnelix.data.impl.repository.mappers

import com.melnelix.data.impl.local.db.entities.WebBundleResourceEntity
import com.melnelix.data.impl.local.db.entities.embedded.FileRecordEntity
import com.melnelix.data.impl.remote.responses.dtos.WebBundleResourceDto

/**
 * The resource type becomes the file record's parent.
 */
fun WebBundleResourceDto.toEntity() =
    WebBundleResourceEntity(key, FileRecordEntity(name = fileName, parent = type, downloadUrl = url, downloadSize = size))
