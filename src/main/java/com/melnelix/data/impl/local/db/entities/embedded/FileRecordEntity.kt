/*
 * Holds a file's name, parent, download URL and size as embedded Room columns; omitted values
 * default to empty, null and zero.
 */
package com.melnelix.data.impl.local.db.entities.embedded

import androidx.room.ColumnInfo
import com.melnelix.data.models.FileRecord

data class FileRecordEntity(
    override val name: String,
    override val parent: String = "",
    @ColumnInfo(name = "download_url") override val downloadUrl: String? = null,
    @ColumnInfo(name = "download_size") override val downloadSize: Long = 0
) : FileRecord
