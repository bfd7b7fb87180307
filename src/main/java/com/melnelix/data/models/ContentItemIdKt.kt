/*
 * Turns raw Int ids into MediaId and CategoryId wrappers, one at a time or for whole iterables,
 * and gets the wrapped id of a Media or Category model.
 */
package com.melnelix.data.models

fun Int.asMediaId(): MediaId = MediaId(this)
fun Int.asCategoryId(): CategoryId = CategoryId(this)

fun Iterable<Int>.toMediaIds(): List<MediaId> = this.map { it.asMediaId() }
fun Iterable<Int>.toCategoryIds(): List<CategoryId> = this.map { it.asCategoryId() }

val Media.mediaId: MediaId get() = id.asMediaId()

val Category.categoryId: CategoryId get() = id.asCategoryId()
