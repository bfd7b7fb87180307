/*
 * Deletes each stored collection-category ref that has no equal in the keep list; an empty list
 * deletes every row.
 */
@file:JvmName("CollectionCategoryDaoKt")

package com.melnelix.data.impl.local.db.daos.relationships

import com.melnelix.data.impl.local.db.entities.relationships.CollectionCategoryCrossRef

suspend fun CollectionCategoryDao.purgeAllExcept(except: List<CollectionCategoryCrossRef>) {
    val saved = getAllCollectionCategoryCrossRefs()
    val exceptSet = except.toSet()

    val diff = saved.minus(exceptSet)

    delete(diff)
}
