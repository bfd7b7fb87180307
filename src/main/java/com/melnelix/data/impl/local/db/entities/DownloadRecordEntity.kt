package com.melnelix.data.impl.local.db.entities

//Simple record for associating download tasks to uris/paths etcs...
data class DownloadRecordEntity(
    val uuidMostSig: Long,
    val uuidLeastSig: Long,
    val userId: Int,
    val localPath: String,
    val url: String,
    val expectedDownloadSize: Long
)
