/*
 * Room entity for the "categories" table, implementing Category. It stores parent, account and
 * content group links as plain Int columns, with no declared foreign keys. Thumbnail, background
 * image and vpt data are flattened into prefixed columns of the same row.
 */
package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.impl.local.db.entities.embedded.FileRecordEntity
import com.melnelix.data.impl.local.db.entities.embedded.VptEntity
import com.melnelix.data.models.Category

/**
 * Category entity
 */
@Entity(
    tableName = "categories"
)
/**
 * Only the four id columns are renamed to snake_case, while name, description and sort keep their
 * property names. Each nullable embedded group reads back null when all of its prefixed columns
 * are null.
 */
data class CategoryEntity(
    @PrimaryKey @ColumnInfo(name = "category_id") override val id: Int,
    @ColumnInfo(name = "account_id") override val accountId: Int,
    @ColumnInfo(name = "content_group_id") override val contentGroupId: Int,
    @ColumnInfo(name = "parent_category_id") override val parentCategoryId: Int,
    override val name: String,
    override val description: String,
    override val sort: Int,
    @Embedded(prefix = "thumbnail_file_") override val thumbnailFileRecord: FileRecordEntity?,
    @Embedded(prefix = "background_image_file_") override val backgroundImageFileRecord: FileRecordEntity?,
    @Embedded(prefix = "vpt_") override val vpt: VptEntity?
) : BaseEntity, Category
