/*
 * Turns a category DTO into its local entity, tagging it with the account it was loaded for.
 */
package com.melnelix.data.impl.repository.mappers

import com.melnelix.data.impl.local.db.entities.CategoryEntity
import com.melnelix.data.impl.local.db.entities.embedded.FileRecordEntity
import com.melnelix.data.impl.local.db.entities.embedded.VptEntity
import com.melnelix.data.impl.remote.responses.dtos.CategoryDto

internal fun CategoryDto.toEntity(accountId: Int): CategoryEntity {
    return CategoryEntity(
        id = this.id,
        accountId = accountId,
        contentGroupId = this.contentGroupId,
        parentCategoryId = this.parentCategoryId,
        name = this.name,
        description = this.description,
        sort = this.sort,
        thumbnailFileRecord =
            this.thumbnailUrl?.let {
                // Only the thumbnail record carries a size; the background record is built without
                // one.
                FileRecordEntity(it.substringAfterLast('/'), "category", it, this.thumbnailSize)
            },
        backgroundImageFileRecord =
            this.backgroundImageUrl?.let {
                FileRecordEntity(it.substringAfterLast('/'), "category", it)
            },
        vpt = this.vpt?.let {
            // Of the vpt data only the product's public URL is kept; no vpt gives a null field.
            VptEntity(it.product.publicUrl)
        }
    )
}
