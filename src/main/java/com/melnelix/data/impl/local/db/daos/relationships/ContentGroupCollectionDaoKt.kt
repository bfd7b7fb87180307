/*
 * Prunes content_group_collection_cross_refs to the given list: all rows are loaded, and each one
 * lacking an equal in except is deleted.
 */
@file:JvmName("ContentGroupCollectionDaoKt")

package com.melnelix.data.impl.local.db.daos.relationships

import com.melnelix.data.impl.local.db.entities.relationships.ContentGroupCollectionCrossRef

suspend fun ContentGroupCollectionDao.purgeAllExcept(except: List<ContentGroupCollectionCrossRef>) {
    val saved = getAllContentGroupCollectionCrossRefs()
    val exceptSet = except.toSet()

    val diff = saved.minus(exceptSet)

    delete(diff)
}
