/*
 * Reads CategoryDetail relations from any Category through safe casts, giving null for a plain
 * Category, and builds from them a combined content list and a logcat tree of the hierarchy.
 */
@file:JvmName("CategoryDetailKt")

package com.melnelix.domain.models

import com.melnelix.data.models.Category
import com.melnelix.data.models.ContentItem
import logcat.LogPriority
import logcat.logcat

val Category.parentCategory
    get() = (this as? CategoryDetail)?.parentCategory

val Category.subCategories
    get() = (this as? CategoryDetail)?.subCategories

val Category.medias
    get() = (this as? CategoryDetail)?.medias

val Category.collections
    get() = (this as? CategoryDetail)?.collections

/**
 * Null unless both subcategories and medias are present; for example, 2 subcategories and 3 media
 * give 5 items, with the subcategories first.
 */
val Category.contentItems: List<ContentItem>?
    get() = subCategories?.let { subCategories -> subCategories + (medias ?: return null) }

fun Category.logHierarchy(
    logMediaHierarchy: Boolean = true,
    logParentHierarchy: Boolean = true,
    currentLogDepth: Int = 0,
) {
    val treeSymbol = "├── "
    val prefixChar = if (currentLogDepth > 0) {
        "|   ".repeat(currentLogDepth - 1) + treeSymbol
    } else ""


    // Climbs to the root first and prints from there at depth 0; children get logParentHierarchy
    // false so they never climb back up.
    if (logParentHierarchy && parentCategory != null) {
        parentCategory!!.logHierarchy(logMediaHierarchy, logParentHierarchy)
    } else {
        logcat(LogPriority.DEBUG) { prefixChar + "Category(id=$id, name=$name)" }
        subCategories?.forEach {
            it.logHierarchy(
                logMediaHierarchy = logMediaHierarchy,
                logParentHierarchy = false,
                currentLogDepth = currentLogDepth + 1,
            )
        }

        // At depth 1 this gives "|   ├── ", one level deeper than the category's own "├── ".
        val prefixMedia = "|   ".repeat(currentLogDepth) + treeSymbol
        if (logMediaHierarchy) medias?.forEach {
            logcat(LogPriority.DEBUG) { prefixMedia + "Media(id=${it.id}, name=${it.name})" }
        }
    }
}
