/*
 * Removes every stored collection-media ref that is not equal to one in the keep list, comparing
 * after loading all rows.
 */
@file:JvmName("CollectionMediaDaoKt")

package com.melnelix.data.impl.local.db.daos.relationships

import com.melnelix.data.impl.local.db.entities.relationships.CollectionMediaCrossRef

suspend fun CollectionMediaDao.purgeAllExcept(except: List<CollectionMediaCrossRef>) {
    val saved = getAllCollectionMediaCrossRefs()
    val exceptSet = except.toSet()

    val diff = saved.minus(exceptSet)

    delete(diff)
}
