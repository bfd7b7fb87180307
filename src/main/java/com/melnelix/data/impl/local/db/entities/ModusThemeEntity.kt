/*
 * Maps one row of the Room table themes onto the ModusTheme model, with the three optional image
 * records flattened under their own column prefixes.
 */
package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.impl.local.db.entities.embedded.FileRecordEntity
import com.melnelix.data.models.ModusTheme

/**
 * The id columns carry a theme_ prefix, and the key is a Long while accountId stays an Int.
 * isAccountTheme has no override, so it belongs to this entity alone, and it defaults to false
 * when omitted.
 */
@Entity(tableName = "themes")
data class ModusThemeEntity (
    @PrimaryKey @ColumnInfo(name = "theme_id") override val id: Long,
    @ColumnInfo(name = "theme_account_id") override val accountId: Int,
    @ColumnInfo(name = "theme_group_id") override val groupId: Int,
    @ColumnInfo(name = "theme_category_id") override val categoryId: Int,
    override val color: String,
    @ColumnInfo(name = "tertiary_color") override val tertiaryColor: String,
    @ColumnInfo(name = "secondary_color") override val secondaryColor: String,
    @Embedded(prefix = "logo_file_") override val logo: FileRecordEntity?,
    @Embedded(prefix = "image_file_") override val image: FileRecordEntity?,
    @Embedded(prefix = "background_image_file_") override val background_image: FileRecordEntity?,
    @ColumnInfo(name = "is_account_theme") val isAccountTheme: Boolean = false
): BaseEntity, ModusTheme
