package com.melnelix.data.models

interface Category : ContentItem {
    override val id: Int
    override val accountId: Int
    override val name: String
    override val description: String

    val sort: Int
    val contentGroupId: Int

    val parentCategoryId: Int

    val thumbnailFileRecord: FileRecord?
    val backgroundImageFileRecord: FileRecord?

    /**
     * Optional like the two file records above, so callers must handle its absence.
     */
    val vpt: Vpt?
}
