package com.melnelix.data.impl.local.db.entities

import com.melnelix.data.impl.local.db.entities.embedded.FileRecordEntity
import com.melnelix.data.models.ModusTheme

/**
 * Names must match ModusTheme's members, so background_image stays snake_case. id is Long, unlike
 * the Int ids beside it.
 */
data class ModusThemeEntity (
    override val id: Long,
    override val accountId: Int,
    override val groupId: Int,
    override val categoryId: Int,
    override val color: String,
    override val tertiaryColor: String,
    override val secondaryColor: String,
    override val logo: FileRecordEntity?,
    override val image: FileRecordEntity?,
    override val background_image: FileRecordEntity?
): BaseEntity, ModusTheme
