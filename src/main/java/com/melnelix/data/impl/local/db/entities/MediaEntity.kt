/*
 * Maps one row of the Room table medias onto the Media model, so a loaded row is used as a Media
 * directly. Nested file and access records are flattened into the row under their own column
 * prefixes.
 */
package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.impl.local.db.entities.embedded.ExternalAccessOptionsEntity
import com.melnelix.data.impl.local.db.entities.embedded.FileRecordEntity
import com.melnelix.data.models.Media

/**
 * Distinct prefixes keep the two FileRecordEntity column sets apart, and a nullable embedded
 * record loads as null when all its columns are null. A row built without isNew or
 * isAvailableOffline gets true for both.
 */
@Entity(tableName = "medias")
data class MediaEntity(
    @PrimaryKey @ColumnInfo(name = "media_id") override val id: Int,
    @ColumnInfo(name = "account_id") override val accountId: Int,
    override val name: String,
    override val description: String,
    @Embedded(prefix = "media_file_") override val fileRecord: FileRecordEntity?,
    @Embedded(prefix = "thumbnail_file_") override val thumbnailFileRecord: FileRecordEntity?,
    @Embedded(prefix = "external_access_options_") override val externalAccessOptions: ExternalAccessOptionsEntity,
    override val link: String?,
    override val website: String?,
    @ColumnInfo(name = "is_downloadable") override val isDownloadable: Boolean,
    @ColumnInfo(name = "is_new") override val isNew: Boolean = true,
    @ColumnInfo(name = "is_available_offline") override val isAvailableOffline: Boolean = true,
    @ColumnInfo(name = "created") override val createdOn: String,
    @ColumnInfo(name = "updated") override val lastUpdated: String,
    override val emailSubject: String,
    override val emailTo: String
) : BaseEntity, Media
