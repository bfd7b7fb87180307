package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

//Simple record for associating download tasks to uris/paths etcs...
@Entity(tableName = "download_records", primaryKeys = ["uuid_most_sig", "uuid_least_sig"])
data class DownloadRecordEntity(
    @ColumnInfo(name = "uuid_most_sig") val uuidMostSig: Long,
    @ColumnInfo(name = "uuid_least_sig") val uuidLeastSig: Long,
    @ColumnInfo(name = "user_id") val userId: Int,
    @ColumnInfo(name = "path") val localPath: String,
    val url: String,
    @ColumnInfo(name = "size") val expectedDownloadSize: Long
)
